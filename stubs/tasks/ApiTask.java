// Stand-in for Play services' Task: the result, or the failure, of a call, once it completes.
package tasks;

public final class ApiTask {
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized void setResult(Object result) {
        if (!complete) {
            this.result = result;
            complete = true;
        }
    }

    public synchronized void setException(Exception exception) {
        if (!complete) {
            this.exception = exception;
            complete = true;
        }
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    /**
     * Gives null before completion or after a failure, where Play services' getResult throws in
     * both cases.
     */
    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }
}
