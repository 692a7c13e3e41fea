package com.baidu;

/**
 * Declares no members; it only joins AppStateHolder with AdService.
 */
public final class AdServiceImpl extends AppStateHolder implements AdService {
}
