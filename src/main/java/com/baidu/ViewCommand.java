/*
 * Defines a command that acts on a View with an argument object. The seven nested argument kinds
 * add nothing to CommandArguments, whose fillArguments leaves the Bundle unchanged, so none of
 * them contributes any arguments.
 */
package com.baidu;

import android.os.Bundle;
import android.view.View;

public interface ViewCommand {
    boolean perform(View view, CommandArguments commandArguments);

    public static abstract class CommandArguments {
        public void fillArguments(Bundle arguments) {
        }
    }

    public static final class MoveWindowCommand extends CommandArguments {
    }

    public static final class ScrollBackwardCommand extends CommandArguments {
    }

    public static final class ScrollForwardCommand extends CommandArguments {
    }

    public static final class SetProgressCommand extends CommandArguments {
    }

    public static final class SetSelectionCommand extends CommandArguments {
    }

    public static final class SetTextCommand extends CommandArguments {
    }

    public static final class ShowOnScreenCommand extends CommandArguments {
    }
}
