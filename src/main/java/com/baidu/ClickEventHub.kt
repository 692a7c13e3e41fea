/*
 * Builds one shared hub holding nine click holders for shop pages: AI avatar, sticker pack and
 * sticker, emoticon pack and emoticon, custom page, client page, font and skin. The constructor
 * creates every holder and registers one handler in each, so every property is set once
 * getInstance returns. Callers read a holder and dispatch clicks through it. The companion keeps a
 * single lazily built instance shared across threads.
 */
package com.baidu

import com.baidu.flywheel.trace.core.AppMethodBeat

class ClickEventHub {
    /**
     * Each lateinit holder is assigned only by its init method; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clientPageClick: ValueHolder4<PageResourceCallback>
    lateinit var fontDetailClick: ValueHolder4<ContextTextListener>
    lateinit var skinDetailClick: ValueHolder4<LoadCallback2>
    lateinit var customPageClick: ValueHolder4<ClickListener2>
    lateinit var stickerPackDetailClick: ValueHolder4<DynamicClickAction>
    lateinit var stickerDetailClick: ValueHolder4<StickerDetailCallback>
    lateinit var emoticonDetailClick: ValueHolder4<EmoticonDetailListener>
    lateinit var emoticonPackDetailClick: ValueHolder4<OnSceneEventListener>
    lateinit var aiAvatarDetailClick: ValueHolder4<ContextTextListener>

    /** The client page callback, as the page resources' click reads it. */
    val callbackRef: ValueHolder4<PageResourceCallback>
        get() = clientPageClick

    /** The sticker pack click, as the pack items read it. */
    val clickActionProvider: ValueHolder4<DynamicClickAction>
        get() = stickerPackDetailClick

    /** The emoticon pack click, as the emoticon items read it. */
    val listenerReference: ValueHolder4<OnSceneEventListener>
        get() = emoticonPackDetailClick

    /**
     * These calls must all run here, because the three getters above read lateinit fields. Their
     * order does not matter, since no init method reads another holder.
     */
    init {
        AppMethodBeat.i(145702)
        initAiAvatarDetailClick()
        initStickerPackDetailClick()
        initStickerDetailClick()
        initEmoticonPackDetailClick()
        initEmoticonDetailClick()
        initCustomPageClick()
        initClientPageClick()
        initFontDetailClick()
        initSkinDetailClick()
        AppMethodBeat.o(145702)
    }

    /**
     * Each init method is public. Calling it again swaps in a fresh holder with one new handler,
     * and anyone still keeping the old holder keeps the old handler.
     */
    fun initAiAvatarDetailClick() {
        AppMethodBeat.i(145730)
        this.aiAvatarDetailClick = DelegateProvider.create()
        val aiAvatarDetailClickHandler = AiAvatarDetailClickHandler()
        val holder = this.aiAvatarDetailClick
        // The handler is attached after the field is assigned, so the stored holder is the one
        // that receives it.
        holder.addListener(aiAvatarDetailClickHandler)
        AppMethodBeat.o(145730)
    }

    fun initClientPageClick() {
        AppMethodBeat.i(145724)
        this.clientPageClick = DelegateProvider.create()
        // This holder is typed for PageResourceCallback but receives a DynamicClickActionProvider,
        // so that class must also fit the holder's listener type.
        val clientPageClickHandler = DynamicClickActionProvider()
        val holder = this.clientPageClick
        holder.addListener(clientPageClickHandler)
        AppMethodBeat.o(145724)
    }

    fun initStickerPackDetailClick() {
        AppMethodBeat.i(145729)
        this.stickerPackDetailClick = DelegateProvider.create()
        val stickerPackDetailClickHandler = DynamicClickActionProvider7()
        val holder = this.stickerPackDetailClick
        holder.addListener(stickerPackDetailClickHandler)
        AppMethodBeat.o(145729)
    }

    fun initStickerDetailClick() {
        AppMethodBeat.i(145728)
        this.stickerDetailClick = DelegateProvider.create()
        val stickerDetailClickHandler = DynamicClickActionProvider6()
        val holder = this.stickerDetailClick
        holder.addListener(stickerDetailClickHandler)
        AppMethodBeat.o(145728)
    }

    fun initEmoticonPackDetailClick() {
        AppMethodBeat.i(145727)
        this.emoticonPackDetailClick = DelegateProvider.create()
        val emoticonPackDetailClickHandler = DynamicClickActionSupplier()
        val holder = this.emoticonPackDetailClick
        holder.addListener(emoticonPackDetailClickHandler)
        AppMethodBeat.o(145727)
    }

    fun initEmoticonDetailClick() {
        AppMethodBeat.i(145726)
        this.emoticonDetailClick = DelegateProvider.create()
        val emoticonDetailClickHandler = DynamicClickActionProvider3()
        val holder = this.emoticonDetailClick
        holder.addListener(emoticonDetailClickHandler)
        AppMethodBeat.o(145726)
    }

    fun initCustomPageClick() {
        AppMethodBeat.i(145725)
        this.customPageClick = DelegateProvider.create()
        val customPageClickHandler = DynamicClickActionProvider2()
        val holder = this.customPageClick
        holder.addListener(customPageClickHandler)
        AppMethodBeat.o(145725)
    }

    fun initFontDetailClick() {
        AppMethodBeat.i(145723)
        this.fontDetailClick = DelegateProvider.create()
        val fontDetailClickHandler = DynamicClickActionProvider4()
        val holder = this.fontDetailClick
        holder.addListener(fontDetailClickHandler)
        AppMethodBeat.o(145723)
    }

    fun initSkinDetailClick() {
        AppMethodBeat.i(145722)
        this.skinDetailClick = DelegateProvider.create()
        val skinDetailClickHandler = DynamicClickActionProvider5()
        val holder = this.skinDetailClick
        holder.addListener(skinDetailClickHandler)
        AppMethodBeat.o(145722)
    }

    companion object {
        /**
         * Volatile makes a thread that sees the non-null reference also see a fully built hub,
         * which double-checked locking relies on.
         */
        @Volatile
        private var instance: ClickEventHub? = null

        init {
            AppMethodBeat.i(145721)
            AppMethodBeat.o(145721)
        }

        // Lazily created singleton with double-checked locking.
        fun getInstance(): ClickEventHub {
            AppMethodBeat.i(84951)
            if (instance == null) {
                synchronized(ClickEventHub::class.java) {
                    // The second check inside the lock stops two threads that both passed the
                    // outer check from building two hubs.
                    if (instance == null) {
                        instance = ClickEventHub()
                    }
                }
            }
            // Not null here: the block above sets it, and nothing in this class ever clears it.
            val clickEventHub = instance!!
            AppMethodBeat.o(84951)
            return clickEventHub
        }
    }
}
