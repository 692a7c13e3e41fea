package com.baidu;

import android.content.pm.PackageManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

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
		// state holds, in order, the PackageManager, a boxed int, and the MethodInvocation.
		List packages = AppSearchHelper.queryInstalledPackages((PackageManager) state[0], Boxing.unboxInt(state[1]), (MethodInvocation) state[2]);
		AppMethodBeat.o(118624);
		return packages;
	}
}
