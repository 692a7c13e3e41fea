/*
 * Describes a tab by target class and title, and compares tabs by kind: two marker inner classes,
 * DetailPage and HomePage, mark detail and home tabs by class name.
 */
package com.baidu;

import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TabInfo {
    public Class targetClass;
    public String title;

    public class DetailPage {
        public DetailPage() {
        }
    }

    public class HomePage {
        public HomePage() {
        }
    }

    public TabInfo(Class cls, String str, Bundle bundle) {
        this.targetClass = cls;
        this.title = str;
    }

    public Class getTargetClass() {
        return this.targetClass;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isDetailPage() {
        AppMethodBeat.i(48158);
        boolean z = false;
        Class cls = this.targetClass;
        // Compared by class name, not Class identity, so a null target class is never a detail
        // page.
        if (cls != null && cls.getName().equals(DetailPage.class.getName())) {
            z = true;
        }
        AppMethodBeat.o(48158);
        return z;
    }

    public boolean isHomePage() {
        AppMethodBeat.i(48163);
        boolean z = false;
        Class cls = this.targetClass;
        if (cls != null && cls.getName().equals(HomePage.class.getName())) {
            z = true;
        }
        AppMethodBeat.o(48163);
        return z;
    }

    /**
     * A null argument gives false. If the other tab is a detail or home page, the result is
     * whether this tab is the same kind; otherwise both class names and titles must match, and a
     * null class on either side or a null title on the other gives false.
     */
    public boolean isSameAs(TabInfo tabInfo) {
        AppMethodBeat.i(48150);
        if (tabInfo != null) {
            if (tabInfo.isDetailPage()) {
                boolean isDetailPage = isDetailPage();
                AppMethodBeat.o(48150);
                return isDetailPage;
            } else if (tabInfo.isHomePage()) {
                boolean isHomePage = isHomePage();
                AppMethodBeat.o(48150);
                return isHomePage;
            } else if (!(tabInfo.getTargetClass() == null || tabInfo.getTitle() == null || this.targetClass == null)) {
                boolean z = tabInfo.getTargetClass().getName().equals(this.targetClass.getName()) && tabInfo.getTitle().equals(this.title);
                AppMethodBeat.o(48150);
                return z;
            }
        }
        AppMethodBeat.o(48150);
        return false;
    }
}
