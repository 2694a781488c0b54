// Stand-in for the AndroidPicker library (not served): only the members the app calls.
package com.github.gzuliyujiang.wheelpicker.contract;

import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.List;

public interface AddressReceiver {
    void onAddressReceived(List<ProvinceEntity> data);
}
