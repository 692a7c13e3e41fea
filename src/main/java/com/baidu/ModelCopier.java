/*
 * Copies a page data model so the copy holds the result of cloning the source's FacadeDrawer
 * rather than the source's own item. The PageDataSource overload dispatches on the runtime type to
 * one of four typed overloads. Each overload builds a fresh instance of the same class and gives
 * it the clone. Any other type is returned as it is, not copied. Only the current item reaches the
 * new instance; none of the source's other state is passed to it.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ModelCopier {
    public final PageDataSource copyOf(DrawerModel value) {
        AppMethodBeat.i(95905);
        DrawerModel source = value;
        FacadeDrawer model = source.getCurrentItem();
        DrawerModel newModel = new DrawerModel();
        try {
            // If clone throws CloneNotSupportedException, the trace is printed and the new model
            // is returned without its current item set. A null current item throws
            // NullPointerException here, which is not caught.
            newModel.setCurrentItem((FacadeDrawer) model.clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(95905);
        return newModel;
    }

    public final PageDataSource copyOf(ElementHolder2 value) {
        AppMethodBeat.i(95909);
        ElementHolder2 source = value;
        FacadeDrawer model = source.getCurrentItem();
        ElementHolder2 newModel = new ElementHolder2();
        try {
            newModel.setCurrentItem((FacadeDrawer) model.clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(95909);
        return newModel;
    }

    public final PageDataSource copyOf(ElementHolder value) {
        AppMethodBeat.i(95915);
        ElementHolder source = value;
        FacadeDrawer model = source.getCurrentItem();
        ElementHolder newModel = new ElementHolder();
        try {
            newModel.setCurrentItem((FacadeDrawer) model.clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(95915);
        return newModel;
    }

    public final PageDataSource copyOf(ParamHolder value) {
        AppMethodBeat.i(95921);
        ParamHolder source = value;
        FacadeDrawer model = source.getCurrentItem();
        ParamHolder newModel = new ParamHolder();
        try {
            newModel.setCurrentItem((FacadeDrawer) model.clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(95921);
        return newModel;
    }

    public PageDataSource copyOf(PageDataSource model) {
        AppMethodBeat.i(95927);
        // The first matching instanceof wins, so the order of these checks decides which overload
        // handles a class that extends another one listed here. A null model matches none of them
        // and comes back as null.
        if (model instanceof DrawerModel) {
            model = copyOf((DrawerModel) model);
        } else if (model instanceof ElementHolder2) {
            model = copyOf((ElementHolder2) model);
        } else if (model instanceof ElementHolder) {
            model = copyOf((ElementHolder) model);
        } else if (model instanceof ParamHolder) {
            model = copyOf((ParamHolder) model);
        }
        AppMethodBeat.o(95927);
        return model;
    }
}
