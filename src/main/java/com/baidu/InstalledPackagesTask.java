package com.baidu;

import android.content.pm.PackageManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

import org.aspectj.lang.JoinPoint;

public class InstalledPackagesTask extends JoinPointBase
{
	public InstalledPackagesTask(Object[] args)
	{
		super(args);
	}

	@Override
	public Object run(Object[] args)
	{
		AppMethodBeat.i(118624);
		// state holds, in order, the PackageManager, a boxed int, and the JoinPoint.
		List packages = AppSearchHelper.queryInstalledPackages((PackageManager) state[0], Boxing.unboxInt(state[1]), (JoinPoint) state[2]);
		AppMethodBeat.o(118624);
		return packages;
	}
}
