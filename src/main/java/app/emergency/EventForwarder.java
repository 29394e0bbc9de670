package app.emergency;

import app.settings.CoordinateFormat;
import app.settings.SpeedUnit;
import z4.f_2;

public final class EventForwarder implements f_2 {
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
	public final Object i(Object object, c4.c_2 continuation) {
		int i = this.kind;
		TrackerViewModel owner = this.owner;
		switch (i) {
			case 0:
				CoordinateFormat coordinateFormat = (CoordinateFormat) object;
				owner.dmsFlow.f(coordinateFormat);
				return kotlin.Unit.INSTANCE;
			default:
				SpeedUnit speedUnit = (SpeedUnit) object;
				owner.mpsFlow.f(speedUnit);
				return kotlin.Unit.INSTANCE;
		}
	}
}
