package com.baidu.input_vivo;

import com.baidu.input.ImeService;

/**
 * The input method service of the vivo build, under the name that the system settings record as
 * the default input method of this package: the service itself is {@link ImeService}.
 */
public class ImeVivoService extends ImeService {
}
