/*
 * Declares a theme-icon API: picking colors from a bitmap, setters and getters for icon and system
 * colors, color modes, fillet, shadow and font size, and register/unregister pairs for five
 * listener types. Every constructor and method here, including getInstance, ends by throwing a
 * RuntimeException, so no call returns normally or keeps any state. Callers must therefore be
 * ready for that exception on any use of the class.
 */
package com.vivo.framework.themeicon;

import android.graphics.Bitmap;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import vivo.app.themeicon.IconColorListener;
import vivo.app.themeicon.SystemColorListener;
import vivo.app.themeicon.SystemFilletListener;
import vivo.app.themeicon.SystemFontSizeListener;
import vivo.app.themeicon.SystemShadowListener;

public class ThemeIconManager {
    /**
     * Each member follows one sequence: AppMethodBeat.i with an id unique to that member, build
     * the RuntimeException, AppMethodBeat.o with the same id, then throw. Building the exception
     * before the o call lets both calls run even though the method exits by throwing.
     */
    public ThemeIconManager() { AppMethodBeat.i(15923); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(15923); throw e; }
    /**
     * Throws like the constructor, so callers can obtain no instance this way, and no state is
     * shared between the setter and getter groups below.
     */
    static public ThemeIconManager getInstance() { AppMethodBeat.i(15925); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(15925); throw e; }
    /**
     * The bitmap is never read, so a null bp leads to the same RuntimeException as any other, and
     * no boolean result is ever produced.
     */
    public boolean pickColorForIcon(Bitmap bp) { AppMethodBeat.i(15930); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(15930); throw e; }
    public boolean pickColorForSystem(Bitmap bp) { AppMethodBeat.i(15932); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(15932); throw e; }
    /**
     * None of the five color and flag arguments is checked or stored; the call throws whatever
     * their values.
     */
    public boolean setColorForIcon(int mainColor, int backColor, int foreColor, boolean isStyleMono, boolean isBackBright) { AppMethodBeat.i(15935); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(15935); throw e; }
    public boolean setColorModeForIcon(int mode) { AppMethodBeat.i(15938); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(15938); throw e; }
    public boolean setColorForSystem(int primaryColor, int secondaryColor) { AppMethodBeat.i(15944); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(15944); throw e; }
    public boolean setColorModeForSystem(int mode) { AppMethodBeat.i(15948); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(15948); throw e; }
    /**
     * fillet and level, like the shadow and font-size values below, are ignored, and no range is
     * enforced.
     */
    public boolean setFilletForSystem(int fillet, int level) { AppMethodBeat.i(15951); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(15951); throw e; }
    public boolean setShadowForSystem(int shadow) { AppMethodBeat.i(15954); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(15954); throw e; }
    public boolean setFontSizeForSystem(int size) { AppMethodBeat.i(15957); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(15957); throw e; }
    /**
     * The int getters throw rather than return a default such as 0, so code that reads these
     * values must expect the RuntimeException.
     */
    public int getSystemPrimaryColor() { AppMethodBeat.i(15959); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(15959); throw e; }
    public int getSystemSecondaryColor() { AppMethodBeat.i(15965); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(15965); throw e; }
    public int getSystemFillet() { AppMethodBeat.i(15969); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(15969); throw e; }
    public int getSystemFilletLevel() { AppMethodBeat.i(15972); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(15972); throw e; }
    public int getSystemShadow() { AppMethodBeat.i(15976); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(15976); throw e; }
    public int getSystemFontSize() { AppMethodBeat.i(15982); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(15982); throw e; }
    public int getIconBackColor() { AppMethodBeat.i(15985); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(15985); throw e; }
    public int getIconForeColor() { AppMethodBeat.i(15991); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(15991); throw e; }
    public int getIconMainColor() { AppMethodBeat.i(15994); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(15994); throw e; }
    /**
     * The boolean getters likewise throw instead of returning false.
     */
    public boolean getIconIsBackColorBright() { AppMethodBeat.i(15997); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(15997); throw e; }
    public boolean getIconIsMonoStyle() { AppMethodBeat.i(16000); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(16000); throw e; }
    /**
     * The mode and pre-mode getters are separate calls with separate ids, and each throws on its
     * own.
     */
    public int getSystemColorMode() { AppMethodBeat.i(16003); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(16003); throw e; }
    public int getSystemColorPreMode() { AppMethodBeat.i(16006); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(16006); throw e; }
    public int getIconColorMode() { AppMethodBeat.i(16010); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(16010); throw e; }
    public int getIconColorPreMode() { AppMethodBeat.i(16014); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(16014); throw e; }
    /**
     * Register and unregister calls never keep the listener, so unregistering one that was never
     * registered behaves like any other call: it throws.
     */
    public boolean registerSystemColorChangeListener(SystemColorListener listener) { AppMethodBeat.i(16021); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(16021); throw e; }
    public boolean unregisterSystemColorChangeListener(SystemColorListener listener) { AppMethodBeat.i(16028); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(16028); throw e; }
    public boolean registerIconColorChangeListener(IconColorListener listener) { AppMethodBeat.i(16031); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(16031); throw e; }
    public boolean unregisterIconColorChangeListener(IconColorListener listener) { AppMethodBeat.i(16035); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(16035); throw e; }
    public boolean registerSystemFilletChangeListener(SystemFilletListener listener) { AppMethodBeat.i(16038); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(16038); throw e; }
    public boolean unregisterSystemFilletChangeListener(SystemFilletListener listener) { AppMethodBeat.i(16040); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(16040); throw e; }
    public boolean registerSystemShadowChangeListener(SystemShadowListener listener) { AppMethodBeat.i(16042); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(16042); throw e; }
    public boolean unregisterSystemShadowChangeListener(SystemShadowListener listener) { AppMethodBeat.i(16045); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(16045); throw e; }
    public boolean registerSystemFontSizeChangeListener(SystemFontSizeListener listener) { AppMethodBeat.i(16047); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(16047); throw e; }
    /**
     * Last of the five listener pairs; as with the rest, no listener is ever called back.
     */
    public boolean unregisterSystemFontSizeChangeListener(SystemFontSizeListener listener) { AppMethodBeat.i(16050); RuntimeException e = new RuntimeException("Stub"); AppMethodBeat.o(16050); throw e; }
}
