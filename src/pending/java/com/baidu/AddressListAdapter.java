/*
 * Shows rows bound from address JSON objects and reports taps on a row's edit icon. The adapter
 * holds shared settings (dark mode, color and bold maps, edit drawable, ids that get an extra tag)
 * that each AddressViewHolder reads: styling when the holder is constructed, content and tag state
 * when bindAddress runs. An accepted tap flattens the bound JSON into a MapObject, builds an
 * AddressSelectedBean from its region fields and hands both to the AddressEditListener; taps
 * closer than 500 ms to the last accepted one are dropped across all rows.
 */
package com.baidu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.pass.ecommerce.common.MapObject;
import com.baidu.sapi2.ecommerce.R;
import com.baidu.sapi2.ecommerce.enums.PassAddrColorLocation;
import com.baidu.sapi2.ecommerce.result.AddressSelectedBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 地址列表adapter
 */

public class AddressListAdapter extends ItemListAdapter<JSONObject> {

    /**
     * 地址列表点击编辑事件暴露给外部的接口
     */
    public interface AddressEditListener {
        /**
         * 地址列表编辑事件
         *
         * @param jsonObj            选择的地址json对象，可由此参数获得返回的id字段
         * @param addressSelectedBean 事先定义好的地址选择bean
         */
        void edit(MapObject jsonObj, AddressSelectedBean addressSelectedBean);
    }

    /**
     * Address ids that get the extra nuomiTag on bind; removeNuomiTag removes from this same list,
     * so a cleared id stays cleared on later binds.
     */
    public List<String> hiddenAddrIds;

    public Context context;

    /**
     * Set by the constructor; holders read it when constructed and again on every bind.
     */
    public boolean darkMode;

    /**
     * Only the reference is stored, so changes the caller makes to the list are seen on the next
     * bind.
     */
    public void setHiddenAddrIds(List<String> hiddenAddrIds) {
        this.hiddenAddrIds = hiddenAddrIds;
    }


    /**
     * Every row view gets an AddressViewHolder, whose constructor applies the styling settings
     * current at that moment.
     */
    @Override
    public BaseViewHolder2 createViewHolder(View view) {
        AppMethodBeat.i(86975);
        AddressViewHolder holder = new AddressViewHolder(view);
        AppMethodBeat.o(86975);
        return holder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_sapi_sdk_address_list_item;
    }

    /**
     * Replaces the edit icon image for holders created afterwards; in dark mode the dark edit
     * drawable overrides it.
     */
    public Drawable editDrawable;

    public void setEditDrawable(Drawable editDrawable) {
        this.editDrawable = editDrawable;
    }

    /**
     * Color strings by location; each must parse with Color.parseColor, e.g. #FF3366, or styling
     * throws IllegalArgumentException.
     */
    public HashMap<PassAddrColorLocation, String> textColors;

    /**
     * Bold flags by location; when the map is set, a missing or false entry gives normal weight.
     */
    public HashMap<PassAddrColorLocation, Boolean> boldStyles;

    /**
     * The icon text color and fonts are read when a holder is created and the icon background
     * color on each bind, so set both maps before rows are built for the styling to apply
     * everywhere.
     */
    public void setColorMaps(HashMap<PassAddrColorLocation, String> textColors, HashMap<PassAddrColorLocation, Boolean> boldStyles) {
        this.textColors = textColors;
        this.boldStyles = boldStyles;
    }

    /**
     * 地址编辑事件
     */
    public AddressEditListener editListener;

    /**
     * 设置地址编辑事件
     *
     * @param editListener 地址编辑事件
     */
    public void setEditListener(AddressEditListener editListener) {
        this.editListener = editListener;
    }

    /**
     * Time in ms of the last accepted edit tap, shared by every holder so the 500 ms debounce
     * spans the whole list.
     */
    public long lastClickTime = 0;

    /**
     * Holds one row's views and its bound address JSON; its onClick is wired only to the edit
     * icon.
     */
    public class AddressViewHolder extends BaseViewHolder2 implements View.OnClickListener {
        public TextView tagIcon, nameText, phoneText, detailText, defaultTag, companyTag, nuomiTag;
        public View darkShape;

        public ImageView editIcon;
        public JSONObject address;

        public AddressViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(82787);
            View listItemLayout = (View) findView(R.id.sapi_sdk_addr_list_item_layout);
            tagIcon = (TextView) findView(R.id.sapi_sdk_addr_tag_icon);
            nameText = (TextView) findView(R.id.sapi_sdk_addr_name_tv);
            phoneText = (TextView) findView(R.id.sapi_sdk_addr_phone_tv);
            defaultTag = (TextView) findView(R.id.sapi_sdk_addr_default_tag);
            companyTag = (TextView) findView(R.id.sapi_sdk_addr_tag);
            nuomiTag = (TextView) findView(R.id.sapi_sdk_nuomi_addr_tag);
            detailText = (TextView) findView(R.id.sapi_sdk_addr_detail);
            editIcon = (ImageView) findView(R.id.ic_sapi_sdk_addr_edit);
            darkShape = (View) findView(R.id.sapi_sdk_addr_tag_icon_dark_shape);
            // Styling here is applied once, so later changes to the color map, bold map, edit
            // drawable or darkMode do not reach this holder's icon text color, fonts, edit image
            // or dark colors.
            if (textColors != null) {
                String iconColor = textColors.get(PassAddrColorLocation.ADDRESS_ITEM_IC_TEXT_COLOR);
                if (!TextUtils.isEmpty(iconColor)) {
                    tagIcon.setTextColor(Color.parseColor(iconColor));
                }
            }
            if (boldStyles != null) {
                Boolean nameBold = boldStyles.get(PassAddrColorLocation.ADDRESS_ITEM_TEXT_NAME_BOLD);
                Boolean phoneBold = boldStyles.get(PassAddrColorLocation.ADDRESS_ITEM_TEXT_PHONE_BOLD);
                nameText.setTypeface(nameBold != null && nameBold.booleanValue() ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
                phoneText.setTypeface(phoneBold != null && phoneBold.booleanValue() ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            if (editDrawable != null) {
                editIcon.setImageDrawable(editDrawable);
            }

            // Dark mode overrides the item background, edit icon, text colors and tag backgrounds;
            // it runs after the editDrawable step, so the dark edit icon wins.
            if (darkMode) {
                Resources resources = context.getResources();
                listItemLayout.setBackgroundResource(R.drawable.sapi_sdk_add_addr_list_item_dark_bg);
                editIcon.setImageDrawable(AddressListAdapter.this.context.getResources().getDrawable(R.drawable.sapi_sdk_addr_edit_dark));
                nameText.setTextColor(resources.getColor(R.color.sapi_sdk_addr_list_item_user_name_text_dark_color));
                phoneText.setTextColor(resources.getColor(R.color.sapi_sdk_addr_list_item_user_name_text_dark_color));

                defaultTag.setBackgroundResource(R.drawable.sapi_sdk_add_address_default_tag_dark_bg);
                defaultTag.setTextColor(resources.getColor(R.color.sapi_sdk_addr_list_item_user_defalut_tag_text_dark_color));

                companyTag.setBackgroundResource(R.drawable.sapi_sdk_add_address_tag_dark_bg);
                companyTag.setTextColor(resources.getColor(R.color.sapi_sdk_addr_list_item_user_company_tag_text_dark_color));

                detailText.setTextColor(resources.getColor(R.color.sapi_sdk_addr_list_item_addr_text_dark_color));
            }
            AppMethodBeat.o(82787);
        }

        /**
         * The item must be a JSONObject, or the cast throws ClassCastException.
         */
        @Override
        public void bind(Object obj) {
            AppMethodBeat.i(82912);
            bindAddress((JSONObject) obj);
            AppMethodBeat.o(82912);
        }

        /**
         * Flattens the bound address into a new MapObject; returns null when nothing has been
         * bound yet.
         */
        public final MapObject toMapObject() {
            AppMethodBeat.i(82826);
            if (address == null) {
                AppMethodBeat.o(82826);
                return null;
            }
            MapObject jsonObject = new MapObject();
            fillMapObject(jsonObject, address);
            AppMethodBeat.o(82826);
            return jsonObject;
        }

        /**
         * Drops taps within 500 ms of the last accepted one, e.g. taps at 1000 and 1400 ms keep
         * only the first; an accepted tap also hides this row's nuomiTag before the listener runs.
         */
        @Override
        public void onClick(View v) {
            AppMethodBeat.i(82911);
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime < 500) {
                AppMethodBeat.o(82911);
                return;
            }
            removeNuomiTag();
            lastClickTime = currentTime;
            if (editListener != null) {
                MapObject addressObj = toMapObject();
                AddressSelectedBean selectedBean = toSelectedBean(addressObj);
                editListener.edit(addressObj, selectedBean);
            }
            AppMethodBeat.o(82911);
        }

        public final void removeNuomiTag() {
            AppMethodBeat.i(82799);
            if (nuomiTag != null) {
                nuomiTag.setVisibility(View.GONE);
                String addrId = (String) nuomiTag.getTag();
                if (hiddenAddrIds != null) {
                    hiddenAddrIds.remove(addrId);
                }
            }
            AppMethodBeat.o(82799);
        }


        /**
         * Copies the ten country-to-town id and name fields by key; it relies on fillMapObject
         * having lifted them out of nested objects such as addr_info.
         */
        public final AddressSelectedBean toSelectedBean(MapObject mapObject) {
            AppMethodBeat.i(82817);
            AddressSelectedBean addressSelectedBean = new AddressSelectedBean();
            addressSelectedBean.countryId = mapObject.getStrValue("country_id");
            addressSelectedBean.countryName = mapObject.getStrValue("country_name");
            addressSelectedBean.provinceId = mapObject.getStrValue("province_id");
            addressSelectedBean.provinceName = mapObject.getStrValue("province_name");
            addressSelectedBean.cityId = mapObject.getStrValue("city_id");
            addressSelectedBean.cityName = mapObject.getStrValue("city_name");
            addressSelectedBean.districtId = mapObject.getStrValue("district_id");
            addressSelectedBean.districtName = mapObject.getStrValue("district_name");
            addressSelectedBean.townId = mapObject.getStrValue("town_id");
            addressSelectedBean.townName = mapObject.getStrValue("town_name");
            AppMethodBeat.o(82817);
            return addressSelectedBean;
        }

        /**
         * Walks the keys depth first and writes every value that is neither object nor array into
         * the one flat map, so {addr_id: 7, addr_info: {city_id: 2}} yields addr_id and city_id
         * side by side; arrays are skipped and same-named keys from different levels go into the
         * same map.
         */
        public final void fillMapObject(MapObject mapObject, JSONObject jsonObject) {
            AppMethodBeat.i(82841);
            Iterator keyItr = jsonObject.keys();
            while (keyItr.hasNext()) {
                String key = (String) keyItr.next();
                Object value = jsonObject.opt(key);
                if (value instanceof JSONObject) {
                    fillMapObject(mapObject, (JSONObject) value);
                } else if (value instanceof JSONArray) {
                    //do nothing
                } else {
                    mapObject.putValue(key, jsonObject.opt(key));
                }
            }
            AppMethodBeat.o(82841);
        }

        /**
         * Fills every view from the JSON and resets whatever an earlier bind of this holder could
         * have changed; optString gives an empty string for missing keys, so absent fields show
         * blank.
         */
        public void bindAddress(JSONObject address) {
            AppMethodBeat.i(82897);
            this.address = address;
            String name = address.optString("name").trim();
            nameText.setText(name);

            String phone = address.optString("mobile").trim();
            phoneText.setText(phone);

            // Only is_default equal to 1 shows the default tag; a missing or any other value hides
            // it.
            boolean isDefault = address.optInt("is_default", 0) == 1;
            defaultTag.setVisibility(isDefault ? View.VISIBLE : View.GONE);

            String tag = address.optString("tag");
            if (TextUtils.isEmpty(tag)) {
                companyTag.setVisibility(View.GONE);
            } else {
                companyTag.setVisibility(View.VISIBLE);
                companyTag.setText(tag);
            }
            // Text and dark shape are reset before the switch, since only the default branch sets
            // text and hides the shape.
            tagIcon.setText("");
            darkShape.setVisibility(darkMode ? View.VISIBLE : View.GONE);

            // tag is never null here because optString returns an empty string for a missing key,
            // which keeps the string switch from throwing NullPointerException.
            switch (tag) {
                case "家":
                    tagIcon.setBackgroundResource(R.drawable.sapi_sdk_addr_tag_home);
                    break;
                case "公司":
                    tagIcon.setBackgroundResource(R.drawable.sapi_sdk_addr_tag_company);
                    break;
                case "学校":
                    tagIcon.setBackgroundResource(R.drawable.sapi_sdk_addr_tag_school);
                    break;
                // Any other tag, empty included, shows the first character of the name on the
                // generic icon background, e.g. name abc gives a; an empty name gives blank text.
                default:
                    darkShape.setVisibility(View.GONE);
                    String tagStr;
                    if (!TextUtils.isEmpty(name)) {
                        tagStr = name.substring(0, 1);
                    } else {
                        tagStr = "";
                    }
                    tagIcon.setText(tagStr);
                    tagIcon.setBackgroundResource(R.drawable.sapi_sdk_add_address_tag_icon_bg);
                    if (textColors != null) {
                        String bgColor = textColors.get(PassAddrColorLocation.ADDRESS_ITEM_IC_BG_COLOR);
                        if (!TextUtils.isEmpty(bgColor)) {
                            // The cast assumes the icon background resource loads as a
                            // GradientDrawable; setColor replaces its fill.
                            GradientDrawable bgDrawable = (GradientDrawable) tagIcon.getBackground();
                            bgDrawable.setColor(Color.parseColor(bgColor));
                            tagIcon.setBackgroundDrawable(bgDrawable);
                        }
                    }
            }
            // The extra tag is cleared first so an earlier bind of this holder cannot leave it
            // showing.
            nuomiTag.setVisibility(View.GONE);
            nuomiTag.setTag(null);
            String addrId = address.optString("addr_id").trim();
            // A listed id shows the extra tag, stores the id on it for removeNuomiTag, and hides
            // the default and company tags even if they were set above.
            if (hiddenAddrIds != null && hiddenAddrIds.size() > 0) {
                if (hiddenAddrIds.contains(addrId)) {
                    nuomiTag.setVisibility(View.VISIBLE);
                    nuomiTag.setTag(addrId);
                    defaultTag.setVisibility(View.GONE);
                    companyTag.setVisibility(View.GONE);
                }
            }
            JSONObject addr_info = address.optJSONObject("addr_info");
            if (addr_info != null) {
                String proviceName = addr_info.optString("province_name");
                String cityName = addr_info.optString("city_name");
                String districtName = addr_info.optString("district_name");
                String townName = addr_info.optString("town_name");
                String detailAddr = addr_info.optString("detail_addr");
                // Parts are joined with no separator and missing parts add nothing; without
                // addr_info the detail text is cleared.
                detailText.setText(proviceName + cityName + districtName + townName + detailAddr);
            } else {
                detailText.setText("");
            }
            // Only the edit icon gets the click listener; this holder's onClick is wired to
            // nothing else.
            editIcon.setOnClickListener(this);
            AppMethodBeat.o(82897);
        }
    }

    /**
     * The context must be non-null whenever darkMode is true, since holder constructors read
     * resources from it.
     */
    public AddressListAdapter(Context context, boolean darkMode) {
        AppMethodBeat.i(86961);
        this.context = context;
        this.darkMode = darkMode;
        AppMethodBeat.o(86961);
    }
}
