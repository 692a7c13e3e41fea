package com.baidu;

import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * A candidate region with a name, a state code and bounds, filled from parsed fields or copied
 * from the region held by the settings manager.
 */
public final class CandidateRegion extends BaseMessage {
    public Rect originalBounds;
    public String name;
    /** The region's parsed candidate section of the skin (entries and effect layer), or null. */
    public ChunkListener stateHandler;
    public int state;
    public Rect bounds;

    /**
     * The bounds are set up first, so a copy from the manager replaces them, and the region keeps
     * empty bounds when nothing is saved.
     */
    public CandidateRegion() {
        AppMethodBeat.i(43590);
        this.state = 0;
        this.bounds = new Rect();
        loadFromManager();
        AppMethodBeat.o(43590);
    }

    public final void initHandler(byte type) {
        AppMethodBeat.i(43621);
        String str = "init|" + this.name;
        String str2 = this.name;
        if (str2 != null) {
            this.stateHandler = ChunkListener.loadCandidate(type, str2);
            // Prepares the parsed entries and builds the effect layer's effects.
            this.stateHandler.releaseResources();
        }
        if (this.bounds == null) {
            this.bounds = new Rect();
        }
        AppMethodBeat.o(43621);
    }

    /**
     * Ready only when getStatus returns 2, that is, for any state other than 0, 1 or 3.
     */
    public final boolean isNotReady() {
        AppMethodBeat.i(43668);
        boolean z = getStatus() != 2;
        AppMethodBeat.o(43668);
        return z;
    }

    // Maps the raw state: 0 -> 0, 1 and 3 -> 1, anything else -> 2
    public final byte getStatus() {
        int i = this.state;
        if (i == 0) {
            return 0;
        }
        if (i == 1 || i == 3) {
            return 1;
        }
        return 2;
    }

    /**
     * True only for raw states 2 and 4.
     */
    public boolean isActiveState() {
        int i = this.state;
        return i == 4 || i == 2;
    }

    /**
     * The extended flag is set for any state outside 0..2. Returns true when the status is not 2,
     * the same test as isNotReady.
     */
    public final boolean updateStatus() {
        AppMethodBeat.i(43663);
        byte status = getStatus();
        int i = this.state;
        boolean z = false;
        if (!(i == 0 || i == 1 || i == 2)) {
            z = true;
        }
        SettingsManager2.getInstance().setStatus(status);
        SettingsManager2.getInstance().setExtendedState(z);
        boolean z2 = status != 2;
        AppMethodBeat.o(43663);
        return z2;
    }

    /**
     * Returns true whenever params exist, even if they hold no saved region. The bounds are
     * copied, so later edits here do not change the saved region.
     */
    public final boolean loadFromManager() {
        AppMethodBeat.i(43605);
        KeyMapParams params = SettingsManager2.getKeyMapParams();
        if (params != null) {
            CandidateRegion saved = params.getKeyInfo();
            if (saved != null) {
                this.state = saved.state;
                this.bounds = new Rect(saved.bounds);
                this.originalBounds = new Rect(this.bounds);
                this.name = saved.name;
            }
            AppMethodBeat.o(43605);
            return true;
        }
        AppMethodBeat.o(43605);
        return false;
    }

    public void releaseHandler() {
        AppMethodBeat.i(43697);
        ChunkListener scaleParams = this.stateHandler;
        if (scaleParams != null) {
            scaleParams.reset();
        }
        AppMethodBeat.o(43697);
    }

    public CandidateRegion(byte type) {
        AppMethodBeat.i(43596);
        this.state = 0;
        this.bounds = new Rect();
        loadFromManager();
        AppMethodBeat.o(43596);
    }

    /**
     * Field 4 is the state, 16 the bounds and 62 the name. Other field ids are ignored.
     */
    public final void parseField(int i, byte[] bArr, int i2) {
        AppMethodBeat.i(43635);
        if (i != 4) {
            if (i != 16) {
                if (i == 62) {
                    this.name = new String(bArr, 0, i2);
                }
            } else {
                // Stored as x, y, width, height
                int[] values = parseSignedInts(bArr, i2, 4);
                // For example, 10, 20, 30, 40 gives left 10, top 20, right 40 and bottom 60.
                // originalBounds is reset to match.
                this.bounds.left = values[0];
                this.bounds.top = values[1];
                this.bounds.right = values[0] + values[2];
                this.bounds.bottom = values[1] + values[3];
                if (this.originalBounds == null) {
                    this.originalBounds = new Rect();
                }
                this.originalBounds.set(this.bounds);
            }
        } else {
            this.state = parseDigits(bArr, i2);
        }
        AppMethodBeat.o(43635);
    }

    @Override
    public void setHolder(ParserHolder parserHolder) {
        AppMethodBeat.i(43642);
        super.setHolder(parserHolder);
        ChunkListener scaleParams = this.stateHandler;
        if (scaleParams != null) {
            BaseMessage parser = scaleParams.getLocaleSet();
            if (parser != null) {
                parser.setHolder(parserHolder);
            }
        }
        AppMethodBeat.o(43642);
    }

    /** The scale of this region and the positions that scale with it. */
    public final ScaleHolder scaleHolder = new ScaleHolder();

    /** The skin state that the keymap last gave this region. */
    public byte skinState;

    public void setSkinState(byte skinState) {
        this.skinState = skinState;
    }

    /**
     * Forgets what parseField read (state, bounds, original bounds and name) and the scaled
     * positions, so that the region can take the next map's section.
     */
    public void clear() {
        this.state = 0;
        if (this.bounds != null) {
            this.bounds.setEmpty();
        }
        this.originalBounds = null;
        this.name = null;
        this.scaleHolder.getPositionHolder().release();
    }

    /*
     * The region's candidate styles, as indexes into the skin's styles. Nothing fills them:
     * the keymap field ids that carry them are not known (parseField reads only 4, 16 and 62), so
     * they stay null and the bar draws without them.
     */

    /** The style of the candidates' text. */
    public StyleIndex candidateStyle;

    /** The style of the left edge key of the candidate bar. */
    public StyleIndex leftStyle;

    /** The style of the right edge key of the candidate bar. */
    public StyleIndex rightStyle;

    /** The style of the effect mark (the small triangle) drawn on the bar. */
    public StyleIndex effectKey;

    /**
     * Whether the region is hidden. It shows, and its bounds count in the keyboard's height, only
     * in the raw states 2 and 4 (isActiveState), as DeviceLevel.getBottomOffset counts it.
     */
    public boolean isHidden() {
        return !isActiveState();
    }

    /**
     * Whether the region is the default one: its raw state is 0 (status 0), that is, the keymap
     * gave it no state of its own (InputStatusChecker counts a candidate view active only with a
     * region that is not default). Derived from the state.
     */
    public boolean isDefault() {
        return getStatus() == 0;
    }

    /**
     * Whether the skin's candidate region is on: it is in an active state (2 or 4, see
     * {@link #isActiveState()}), so a committed candidate refreshes through the view controller
     * (CandidateScroller).
     */
    public boolean isEnabled() {
        return isActiveState();
    }
}
