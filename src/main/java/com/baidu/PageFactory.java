package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.function.Supplier;

public class PageFactory implements Supplier {

    @Override
    public Object get() {
        AppMethodBeat.i(131582);
        InterflowManager interflowManager = new InterflowManager();
        AppMethodBeat.o(131582);
        return interflowManager;
    }

    private static final PageFactory INSTANCE = new PageFactory();

    /** The factory that makes the host's pages. */
    public static PageFactory getInstance() {
        return INSTANCE;
    }

    private static android.content.Context context() {
        return AppConfig3.getApplication();
    }

    /** A page that shows progress, on the application's context. */
    public DebouncedProgressPage createProgressPage() {
        return new DebouncedProgressPage(context());
    }

    /** A page that wraps a content view. */
    public ContentViewWrapper createContentPage() {
        return new ContentViewWrapper(context());
    }

    /** A page that holds a dialog's content. */
    public DialogContentHolder createDialogHolder() {
        return new DialogContentHolder(context());
    }

    /** A page that shows the progress of a piece of work as a bar. */
    public DetailPage createDetailPage() {
        return new DetailPage(context());
    }
}
