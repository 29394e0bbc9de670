package app.runner

import kotlinx.coroutines.Job

/** One run of LatestTaskRunner: its job, to cancel, and the value its body gets. */
class TaskHolder(val deferred: Job, val value: Any?)
