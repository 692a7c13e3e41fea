/*
 * Holds two AddressBean lists plus title, subtitle, hint and a selected index as public fields
 * without logic.
 */
package com.baidu;

import com.baidu.sapi2.ecommerce.result.AddressBean;

import java.util.List;

public class AddressSelection {
    public List<AddressBean> addresses;
    public List<AddressBean> alternativeAddresses;
    public String title;
    public String subtitle;
    public String hint;
    public int selectedIndex;

    public AddressSelection() {
    }

    /**
     * Stores the given list references; text fields stay null.
     */
    public AddressSelection(List<AddressBean> addresses, List<AddressBean> alternativeAddresses) {
        this.addresses = addresses;
        this.alternativeAddresses = alternativeAddresses;
    }
}
