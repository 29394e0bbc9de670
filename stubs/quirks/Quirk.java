// Stand-in for CameraX's Quirk: a known camera defect of some devices.
package quirks;

public interface Quirk {
}
