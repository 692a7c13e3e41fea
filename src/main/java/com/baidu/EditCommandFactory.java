package com.baidu;

/**
 * Makes the command for a "search" result (domain 4, {@link SearchMessage}). The keyboard runs no
 * search of its own: the spoken text stays as it was committed, and the result counts as a plain
 * command (command type 2), which the voice controller turns into the association card of the
 * text (or keeps as it is when no card is made).
 */
public class EditCommandFactory extends CardHost.Factory<SearchMessage> {

    /** Accepts only non-null domain 4 results that are {@link SearchMessage}s. */
    public boolean isAcceptable(NluResultElement element) {
        return element != null && 4 == element.getDomain() && asSearchMessage(element) != null;
    }

    public SearchMessage asSearchMessage(NluResultElement element) {
        return element instanceof SearchMessage ? (SearchMessage) element : null;
    }

    @Override
    public CardHost create(CardHost.Factory.CreateParams params) {
        if (!isAcceptable(params.item)) {
            return null;
        }
        return new PlainCommand(asSearchMessage(params.item));
    }

    /** A plain command (type 2): it leaves the committed text as it is. */
    public static class PlainCommand implements CardHost {
        public static final int TYPE = 2;
        public final SearchMessage message;
        public boolean removed;

        public PlainCommand(SearchMessage message) {
            this.message = message;
        }

        /** The text that was searched for. */
        public String getContent() {
            return message == null ? null : message.getContent();
        }

        @Override
        public void execute() {
        }

        @Override
        public void dispose() {
            removed = true;
        }

        @Override
        public void remove() {
            removed = true;
        }

        @Override
        public int getCommandType() {
            return TYPE;
        }

        @Override
        public int getComposingTextOperationResult() {
            return 0;
        }
    }
}
