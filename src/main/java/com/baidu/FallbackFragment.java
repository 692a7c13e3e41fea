/*
 * A fragment with no members of its own, built for shop tabs whose tag matches nothing.
 */
package com.baidu;

import androidx.fragment.app.Fragment;

public final class FallbackFragment extends Fragment {
}
