// Stand-in for CameraX's Consumer: accepts values an observable publishes.
package consumer;

public interface DataConsumer {
    void accept(Object value);
}
