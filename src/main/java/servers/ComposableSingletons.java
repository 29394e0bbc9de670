/*
 * Holds five shared content wrappers for the server screens; each is built once when the class
 * loads and is reused by every caller.
 */
package servers;

import lambdas.RestartableLambda;

/**
 * Composable singletons.
 */
public abstract class ComposableSingletons {

    /**
     * Each wrapper pairs a fixed integer key with one of the shared static content instances and a
     * false flag; no two of the five keys are equal.
     */
    public static final RestartableLambda addButtonLambda = new RestartableLambda((-870867142), ServerButtonsLambda.addButton,  false);

    public static final RestartableLambda removeButtonLambda = new RestartableLambda((-1971561146), ServerButtonsLambda.removeButton,  false);

    public static final RestartableLambda cancelButtonLambda = new RestartableLambda(249172996, ServerButtonsLambda.cancelButton,  false);

    public static final RestartableLambda removeServerLambda = new RestartableLambda(1980178527, RemoveServerLambda.removeServerLabel,  false);

    public static final RestartableLambda deleteIconLambda = new RestartableLambda((-1765461439), RemoveServerLambda.deleteIconContent,  false);
}
