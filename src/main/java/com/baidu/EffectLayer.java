/*
 * Holds one skin item's style references and sizes, which parseField fills one field at a time,
 * and turns its trigger list into effect groups. buildEffects reads triggerIndex into effectMap,
 * one TaskGroup of drawable items per trigger, and registers this layer as that trigger's
 * subscriber. onEvent then starts or restarts the group of the first trigger that accepts the
 * event. clearRefs drops the style references but keeps effectMap, so groups built earlier stay
 * usable, and scaleBy and updateActiveState adjust the parsed sizes and the hasBitmap flag after
 * parsing.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EffectLayer extends BaseMessage implements EventCallback2 {
    public StyleIndex backgroundRef;
    public StyleIndex borderRef;
    public int count;
    /**
     * Built lazily by buildEffects and null until then; onEvent does nothing while it is null.
     */
    public ListMap<EventTrigger, TaskGroup> effectMap;
    public StyleIndex extraRef;
    public StyleIndex hintRef;
    public StyleIndex iconRef;
    public StyleIndex labelRef;
    /**
     * Four margins: indexes 0 and 2 scale with spacingScale in scaleBy, and indexes 1 and 3 scale
     * with sizeScale.
     */
    public int[] margins;
    public int offset;
    public StyleIndex overlayRef;
    public StyleIndex paddingRef;
    public short scale;
    public int size;
    public StyleIndex shadowRef;
    public int spacing;
    /**
     * Set by updateActiveState; it is true only when the background style's image palette carries
     * padding offsets.
     */
    public boolean hasBitmap;
    public StyleIndex triggerIndex;

    public EffectLayer() {
        AppMethodBeat.i(131018);
        this.margins = new int[4];
        AppMethodBeat.o(131018);
    }

    /**
     * Each value is multiplied and then truncated toward zero by the cast, so 7 scaled by 0.5
     * becomes 3, and repeated scaling loses precision.
     */
    public final void scaleBy(float sizeScale, float spacingScale) {
        this.margins[0] = ((int) (((float) this.margins[0]) * spacingScale));
        this.margins[1] = ((int) (((float) this.margins[1]) * sizeScale));
        this.margins[2] = ((int) (((float) this.margins[2]) * spacingScale));
        this.margins[3] = ((int) (((float) this.margins[3]) * sizeScale));
        this.size = ((int) (((float) this.size) * sizeScale));
        this.spacing = ((int) (((float) this.spacing) * spacingScale));
        // The short cast keeps only the low 16 bits if the product falls outside the short range.
        this.scale = ((short) (((float) this.scale) * spacingScale));
    }

    /**
     * Starts a group only if it is not already running, so a repeated matching event leaves a
     * running group untouched. effectMap must already be built, because findMatchingEffect
     * iterates it without a null check.
     */
    public final void startEffect(StickyInt inputIntent) {
        AppMethodBeat.i(131029);
        EventTrigger trigger = this.findMatchingEffect(inputIntent);
        if (trigger == null) {
            AppMethodBeat.o(131029);
            return;
        }

        TaskGroup group = this.effectMap.get(trigger);
        if (group != null && !group.isRunning()) {
            group.start();
        }

        AppMethodBeat.o(131029);
    }

    public void updateActiveState() {
        AppMethodBeat.i(131019);
        // Cleared first so that a background without a paddable palette resets a flag left over
        // from a previous style.
        this.hasBitmap = false;
        FacadeDrawer facade = StyleIndex.styleOf(this.backgroundRef);
        if (facade != null) {
            StyleIndex imageRef = facade.imageRef;
            TintableDrawable palette = imageRef == null ? null : imageRef.getPalette();
            if (palette != null && palette.paddingOffsets != null) {
                this.hasBitmap = true;
            }
        }

        AppMethodBeat.o(131019);
    }

    /**
     * Does nothing when triggerIndex is null, which is the case after clearRefs. Calling it again
     * keeps existing entries: a trigger already in effectMap is neither replaced nor subscribed a
     * second time.
     */
    public void buildEffects() {
        AppMethodBeat.i(131023);
        if (this.triggerIndex == null) {
            AppMethodBeat.o(131023);
            return;
        }

        List<EventTrigger> triggers = new ArrayList();
        this.triggerIndex.appendItems(triggers);
        if (this.effectMap == null) {
            this.effectMap = new ListMap();
        }

        Iterator<EventTrigger> triggerIterator = triggers.iterator();
        while (triggerIterator.hasNext()) {
            EventTrigger trigger = triggerIterator.next();
            List<LayoutSpec> specs = this.triggerIndex.findItems(trigger);
            TaskGroup group = null;
            // A trigger without specs gets no group and is skipped below; a trigger whose specs
            // yield no items still gets an empty group.
            if (!CollectionUtils2.isEmpty(specs)) {
                group = new TaskGroup();
                Iterator<LayoutSpec> specIterator = specs.iterator();
                while (true) {
                    if (!specIterator.hasNext()) {
                        break;
                    }

                    LayoutSpec layoutSpec = specIterator.next();
                    // Only specs whose count is 3, 2 or 6 produce an item; all other specs are
                    // ignored.
                    if (layoutSpec.getCount() != 3 && layoutSpec.getCount() != 2 && layoutSpec.getCount() != 6) {
                        continue;
                    }

                    DrawableItem item = layoutSpec.layoutFor(null);
                    // Frame players get the letterbox transform. A null item fails instanceof
                    // and is dropped just below.
                    if ((item instanceof DrawableAnimController)) {
                        ((DrawableAnimController) item).setMode(RectTransforms.letterboxTransform);
                    }

                    if (item == null) {
                        continue;
                    }

                    group.add(item);
                }
            }

            // The first group built for a trigger wins, and the subscription happens only together
            // with the insertion, so the layer receives that trigger's events once.
            if (trigger != null && group != null && !this.effectMap.containsKey(trigger)) {
                this.effectMap.put(trigger, group);
                trigger.registerSubscriber(this);
            }
        }

        AppMethodBeat.o(131023);
    }

    /**
     * effectMap and the subscriptions made by buildEffects are left as they are.
     */
    public void clearRefs() {
        this.borderRef = null;
        this.backgroundRef = null;
        this.overlayRef = null;
        this.iconRef = null;
        this.hintRef = null;
        this.labelRef = null;
        this.paddingRef = null;
        this.extraRef = null;
        this.shadowRef = null;
        this.triggerIndex = null;
    }

    /**
     * Posts this layer to each trigger that has an event class; triggers without one are skipped.
     */
    public void stopAllEffects() {
        AppMethodBeat.i(131033);
        if (this.effectMap != null) {
            Iterator<ListMap<EventTrigger, TaskGroup>.Entry> entries = this.effectMap.entryIterator();
            while (entries.hasNext()) {
                EventTrigger key = entries.next().getKey();
                if (key != null && key.getEventClass() != null) {
                    key.postEvent(this);
                }
            }
        }

        AppMethodBeat.o(131033);
    }

    @Override
    public void onEvent(Event inputIntent) {
        AppMethodBeat.i(131025);
        if (this.effectMap != null) {
            if (this.isHolderEnabled()) {
                // SingletonRegistrar is tested before StickyInt so that events of that type take
                // the restart path instead of the plain start path.
                if ((inputIntent instanceof SingletonRegistrar)) {
                    this.restartEffects(((StickyInt) inputIntent));
                } else if ((inputIntent instanceof StickyInt)) {
                    this.startEffect(((StickyInt) inputIntent));
                }

                AppMethodBeat.o(131025);
                return;
            }
        }

        AppMethodBeat.o(131025);
    }

    public final void restartEffects(StickyInt inputIntent) {
        AppMethodBeat.i(131028);
        // Stops only the running groups whose trigger has triggerId 1; the groups of other
        // triggers keep running.
        Iterator<ListMap<EventTrigger, TaskGroup>.Entry> entries = this.effectMap.entryIterator();
        while (entries.hasNext()) {
            ListMap<EventTrigger, TaskGroup>.Entry entry = entries.next();
            EventTrigger trigger = entry.getKey();
            TaskGroup group = entry.getValue();
            if (trigger != null && group != null && trigger.triggerId == 1 && group.isRunning()) {
                group.stop();
            }
        }

        // If the matching group was among those just stopped, it is no longer running, so
        // startEffect starts it again.
        this.startEffect(inputIntent);
        AppMethodBeat.o(131028);
    }

    /**
     * Field numbers that are not listed leave every member unchanged. Style fields build a
     * StyleIndex from the parsed number over the current SettingsManager2 style source, replacing
     * any earlier reference.
     */
    public final void parseField(int field, byte[] buffer, int offset) {
        AppMethodBeat.i(131020);
        switch (field) {
            case 6: {
                this.backgroundRef = new StyleIndex(SettingsManager2.getStyleSource(), this.parseDigits(buffer, offset));
                break;
            }
            case 7: {
                this.iconRef = new StyleIndex(SettingsManager2.getStyleSource(), this.parseDigits(buffer, offset));
                break;
            }
            case 31: {
                this.count = this.parseDigits(buffer, offset);
                break;
            }
            case 52: {
                this.borderRef = new StyleIndex(SettingsManager2.getStyleSource(), this.parseDigits(buffer, offset));
                break;
            }
            case 37: {
                this.scale = ((short) this.parseDigits(buffer, offset));
                break;
            }
            case 38: {
                this.spacing = this.parseDigits(buffer, offset);
                break;
            }
            case 153: {
                this.paddingRef = new StyleIndex(SettingsManager2.getStyleSource(), this.parseDigits(buffer, offset));
                break;
            }
            case 96: {
                this.shadowRef = new StyleIndex(SettingsManager2.getStyleSource(), this.parseDigits(buffer, offset));
                break;
            }
            case 198: {
                this.extraRef = new StyleIndex(SettingsManager2.getStyleSource(), this.parseDigits(buffer, offset));
                break;
            }
            case 59: {
                this.size = this.parseDigits(buffer, offset);
                break;
            }
            case 44: {
                this.offset = this.parseDigits(buffer, offset);
                break;
            }
            case 58: {
                this.hintRef = new StyleIndex(SettingsManager2.getStyleSource(), this.parseDigits(buffer, offset));
                break;
            }
            case 63: {
                this.labelRef = new StyleIndex(SettingsManager2.getStyleSource(), this.parseDigits(buffer, offset));
                break;
            }
            case 103: {
                this.triggerIndex = new StyleIndex(SettingsManager2.getStyleSource(), this.parseDigits(buffer, offset));
                break;
            }
            // Replaces the array allocated in the constructor with four parsed signed values.
            case 42: {
                this.margins = BaseMessage.parseSignedInts(buffer, offset, 4);
                break;
            }
        }

        AppMethodBeat.o(131020);
    }

    /**
     * Returns the first ready item of the trigger's group, or null when effectMap or that group is
     * absent.
     */
    public DrawableItem findEffectOutput(EventTrigger trigger) {
        AppMethodBeat.i(131021);
        if (this.effectMap != null) {
            TaskGroup group = this.effectMap.get(trigger);
            if (group != null) {
                DrawableItem ret = group.getFirstReady();
                AppMethodBeat.o(131021);
                return ret;
            }
        }

        AppMethodBeat.o(131021);
        return null;
    }

    /**
     * Scans the entries in map order and returns the first trigger whose filterEvent returns 0, or
     * null when none does; when triggers overlap, the earlier entry wins.
     */
    public final EventTrigger findMatchingEffect(StickyInt intent) {
        AppMethodBeat.i(131032);
        EventTrigger ret = null;
        Iterator<ListMap<EventTrigger, TaskGroup>.Entry> entries = this.effectMap.entryIterator();
        for (;;) {
            if (!entries.hasNext()) break;

            EventTrigger trigger = entries.next().getKey();
            if (trigger.filterEvent(intent) == 0) {
                ret = trigger;
                break;
            }

        }

        AppMethodBeat.o(131032);
        return ret;
    }

    /**
     * Number of the candidate skin's alternate cells (its 1-based alternate sections), the text
     * size and item padding of the candidate bar, and the names of the styles that the bar draws
     * its text, icons and pressed states with. The css field numbers that fill them are not known
     * here, so they keep their defaults until {@link #parseField} reads them.
     */
    public int altEntryCount;
    public int textSize;
    public int itemPadding;
    public String styleName;
    public String fontStyleName;
    public String iconStyleName;
    public String pressedBgStyleName;
    public String pressedIconStyleName;
}
