/*
 * Routes a view model to one of two handlers by the kind of its content, and reports whether any
 * handler took it.
 */
package app.routing;

import app.item.PrimaryType;
import app.item.TypedContent;

public class TypeRouter implements Router {
    public final PrimaryHandler primaryHandler;
    public final SecondaryHandler secondaryHandler;

    public TypeRouter(PrimaryHandler primaryHandler, SecondaryHandler secondaryHandler) {
        this.primaryHandler = primaryHandler;
        this.secondaryHandler = secondaryHandler;
    }

    /**
     * Content is cast to TypedContent, so other content types throw ClassCastException; kinds past
     * the second return false without calling a handler.
     */
    @Override
    public boolean route(PrimaryType viewModel, boolean shouldContinue) {
        // Dispatch on the ordinal of the content's kind
        switch (((TypedContent) viewModel.content).kind().ordinal()) {
            case 0:
                primaryHandler.handle(viewModel, shouldContinue);
                return true;
            case 1:
                secondaryHandler.handle(viewModel, shouldContinue);
                return true;
            default:
                return false;
        }
    }
}
