package app.emergency;

import app.settings.CoordinateFormat;
import app.settings.SpeedUnit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public final class EventForwarder implements FlowCollector {
	// 0 forwards coordinate formats, 1 forwards speed units
	public final int kind;
	public final TrackerViewModel owner;

	public EventForwarder(TrackerViewModel owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	/**
	 * Any kind other than 0 is taken as speed units, so the value must then be a SpeedUnit or the
	 * cast throws.
	 */
	public final Object emit(Object object, Continuation continuation) {
		int i = this.kind;
		TrackerViewModel owner = this.owner;
		switch (i) {
			case 0:
				CoordinateFormat coordinateFormat = (CoordinateFormat) object;
				owner.dmsFlow.emit(coordinateFormat);
				return kotlin.Unit.INSTANCE;
			default:
				SpeedUnit speedUnit = (SpeedUnit) object;
				owner.mpsFlow.emit(speedUnit);
				return kotlin.Unit.INSTANCE;
		}
	}
}
