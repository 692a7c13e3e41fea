/*
 * Lazily created helper that forwards location requests to the address-management callback from
 * EcommerceRouter. It also converts a latitude and longitude into a BDLocation in a given
 * coordinate type.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.sapi2.ecommerce.EcommerceRouter;
import com.baidu.sapi2.ecommerce.dto.AddressManageDTO;

public class LocationHelper implements MarkerInterface7 {
    public static LocationHelper instance = null;

    public static LocationHelper getInstance() {
        AppMethodBeat.i(87406);
        if (instance == null) {
            instance = new LocationHelper();
        }
        LocationHelper locationHelper = instance;
        AppMethodBeat.o(87406);
        return locationHelper;
    }

    public void requestLocation(MarkerInterface7 callback) {
        AppMethodBeat.i(87416);
        AddressManageDTO dto = EcommerceRouter.getInstance().getAddressManageDTO();
        // Does nothing when the router has no DTO or the DTO has no callback; this helper itself
        // is passed as the receiver.
        if (dto != null && dto.mapStatusAndLocateCallback != null) {
            dto.mapStatusAndLocateCallback.requestLocation(this);
        }
        AppMethodBeat.o(87416);
    }

    public BDLocation toBdLocation(double latitude, double longitude, String coorType) {
        AppMethodBeat.i(87435);
        BDLocation bdl = new BDLocation();
        bdl.setLatitude(latitude);
        bdl.setLongitude(longitude);
        // LocationClient does the conversion, working on a BDLocation that carries only the two
        // coordinates.
        BDLocation bd09location = LocationClient.getBDLocationInCoorType(bdl, coorType);
        AppMethodBeat.o(87435);
        return bd09location;
    }
}
