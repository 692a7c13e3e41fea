package com.baidu;

/**
 * Makes the contact command for a "view" result (domain 3, contacts: "look up NAME"): the
 * contact card ({@link VoiceContactCard}, command type 3) searches the contacts for the named
 * person, as it does for a call result without a number.
 */
public class SemanticCommandFactory extends CardHost.Factory<ViewObjectEvent> {

    /** Accepts only non-null domain 3 results that are {@link ViewObjectEvent}s. */
    public boolean isAcceptable(NluResultElement element) {
        return element != null && 3 == element.getDomain() && asViewEvent(element) != null;
    }

    public ViewObjectEvent asViewEvent(NluResultElement element) {
        return element instanceof ViewObjectEvent ? (ViewObjectEvent) element : null;
    }

    /** Null for a result of another kind or without a container to show the card in. */
    @Override
    public CardHost create(CardHost.Factory.CreateParams params) {
        if (!isAcceptable(params.item) || params.container == null) {
            return null;
        }
        ViewObjectEvent event = asViewEvent(params.item);
        TelephoneNluElement contact = new TelephoneNluElement(null);
        contact.intent = event.getIntent();
        contact.score = event.score;
        contact.name = event.getTargetName();
        return new VoiceContactCard(params.anchorRect, params.container, params.listener, contact);
    }
}
