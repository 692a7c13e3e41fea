/*
 * Loads a skin from a facade directory whose path must be set through setFacadeDirPath before load
 * runs. load rejects a null or missing path with DiyError code 10000. It then builds
 * SkinResources2 over the port and port/res subfolders, loads their configs, and logs the elapsed
 * time.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.theme.diy.error.DiyError;

import java.io.File;

/**
 * 门面目录皮肤加载任务
 */

public class FacadeSkinLoadTask extends SkinLoadTask {
    public String facadeDirPath; //门面源文件路径

    @Override
    public void load() throws Exception {
        AppMethodBeat.i(148518);
        long start = System.currentTimeMillis();
        if(facadeDirPath == null){
            DiyError diyError = new DiyError(10000, "param facadeDirPath of " + getClass().getName() + " null");
            AppMethodBeat.o(148518);
            throw diyError;
        }

        File file = new File(facadeDirPath);
        if (!file.exists()){
            DiyError diyError = new DiyError(10000, "facadeDir:" + facadeDirPath + " not found");
            AppMethodBeat.o(148518);
            throw diyError;
        }

        String portDir = resolvePortDir(facadeDirPath);
        // For a facade path of /a/skin/, this gives /a/skin/port/res/.
        String resDir = portDir + "res/";
        resources = new SkinResources2(ImeGlobal.imeService, portDir, resDir);
        resources.loadConfigs();
        Logger.debug("xh_skin", "load facadeDirPath:" + facadeDirPath + " cost:"+(System.currentTimeMillis() - start));
        AppMethodBeat.o(148518);
    }

    public void setFacadeDirPath(String facadeDirPath) {
        this.facadeDirPath = facadeDirPath;
    }

    /**
     * Uses plain concatenation, so the path must end with a separator: /a/skin/ gives
     * /a/skin/port/, while /a/skin gives /a/skinport/.
     */
    public final String resolvePortDir(String facadePath) {
        AppMethodBeat.i(148519);
        String s = facadePath + "port/";
        AppMethodBeat.o(148519);
        return s;
    }
}
