// Stand-in for kotlinx.coroutines' SharingStarted under its short name (this stateIn always starts at once).
package z4;

public class g_2 {
}
