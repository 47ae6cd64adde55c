/*
 * Binds the nine widget fields of AddAddressActivity to views found in source by layout id, and
 * clears them again; ButterKnife.inject calls inject once the layout is set, and reset sets every
 * field back to null so the activity stops holding its views.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class AddAddressActivity$$ViewInjector {
    /**
     * Each lookup goes through findRequiredView, which fails on a missing id instead of leaving
     * the field null. The quoted text names the field in that failure. Each view is cast straight
     * to the field's widget type, so a layout view of another class fails here with a
     * ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.ui.my.AddAddressActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mapView, "field 'mMapView'");
        target.mMapView = (com.baidu.mapapi.map.MapView) view;
        view = finder.findRequiredView(source, R.id.text_area, "field 'mTextArea'");
        target.mTextArea = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.et_building, "field 'mEtBuilding'");
        target.mEtBuilding = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.et_unit, "field 'mEtUnit'");
        target.mEtUnit = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.et_room, "field 'mEtRoom'");
        target.mEtRoom = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
        target.mEtPhone = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.save_btn, "field 'mSaveBtn'");
        target.mSaveBtn = (android.widget.Button) view;
        view = finder.findRequiredView(source, R.id.text_area_change, "field 'mTextAreaChange'");
        target.mTextAreaChange = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.et_section, "field 'mEtSection'");
        target.mEtSection = (android.widget.EditText) view;
    }

    /**
     * Nulls exactly the nine fields that inject sets, so a field added to one method must also be
     * added to the other.
     */
    public static void reset(com.zx.dadao.aipaotui.ui.my.AddAddressActivity target) {
        target.mMapView = null;
        target.mTextArea = null;
        target.mEtBuilding = null;
        target.mEtUnit = null;
        target.mEtRoom = null;
        target.mEtPhone = null;
        target.mSaveBtn = null;
        target.mTextAreaChange = null;
        target.mEtSection = null;
    }
}
