package servers;

import y0.a_2;

/**
 * Composable singletons.
 */
public abstract class ComposableSingletons {

    /**
     * Each wrapper is created once, when the class loads, and shared by every use. Each has its
     * own fixed integer and false as its third argument.
     */
    public static final a_2 addButtonLambda = new a_2((-870867142), ServerButtonsLambda.addButton,  false);

    public static final a_2 removeButtonLambda = new a_2((-1971561146), ServerButtonsLambda.removeButton,  false);

    public static final a_2 cancelButtonLambda = new a_2(249172996, ServerButtonsLambda.cancelButton,  false);

    public static final a_2 removeServerLambda = new a_2(1980178527, RemoveServerLambda.removeServerLabel,  false);

    public static final a_2 deleteIconLambda = new a_2((-1765461439), RemoveServerLambda.deleteIconContent,  false);
}
