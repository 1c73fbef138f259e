/*
 * Shows a dialog anchored to the bottom of the screen that walks the user through up to five
 * nested tiers of PerfectResBean.Group entries (province, city, zone, area, name), each with its
 * own tab, indicator view and ListView. All rows come from an OnRegionDataSetListener3: showDialog
 * asks it for the first tier, and tapping a row passes that row to the listener on a new worker
 * thread, whose returned list fills the next tier once it is posted back to the UI thread. When a
 * returned list is null or empty, or a row in the last tier is tapped, the listener's
 * setOnNameSelected is called and the dialog closes. Tapping a tab switches back to that tier's
 * list without asking the listener again. setOnRegionDataSetListenr must be called before
 * showDialog, which otherwise returns null.
 */
package com.dravadex.yunduoketang.view.dialog.region;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.mine.perfectinfo.bean.PerfectResBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance owns one Dialog and its five tiers. The rows of each tier live in instance fields
 * that are read both on the UI thread and on the worker threads that the item handlers start.
 */
public class RegionSelect3Dialog {

    /**
     * There is one adapter per tier. Each is bound to its ListView in the constructor, and its
     * rows are swapped with replaceAll as new data arrives.
     */
    private final QuickAdapter<PerfectResBean.Group> provinceAdapter;
    private final QuickAdapter<PerfectResBean.Group> cityAdapter;
    private final QuickAdapter<PerfectResBean.Group> zoneAdapter;
    private final QuickAdapter<PerfectResBean.Group> areaAdapter;
    private final QuickAdapter<PerfectResBean.Group> nameAdapter;

    /**
     * These hold the current rows of each tier and are indexed by the tapped row's position. They
     * start as empty lists, so the clear() calls in the setters and the first reads work before
     * any data is loaded. The item handlers replace these references rather than filling them.
     */
    private List<PerfectResBean.Group> province = new ArrayList<>();
    private List<PerfectResBean.Group> cityList = new ArrayList<>();
    private List<PerfectResBean.Group> zoneList = new ArrayList<>();
    private List<PerfectResBean.Group> areaList = new ArrayList<>();
    private List<PerfectResBean.Group> nameList = new ArrayList<>();
    /**
     * The Activity supplies both colour resources and runOnUiThread, which the item handlers use
     * to get back from their worker threads.
     */
    private final Activity mContext;
    private final Dialog dialog;
    /**
     * Each tier tab shows the name picked at that tier. Clicking a tab switches the dialog back to
     * that tier's list.
     */
    private final TextView tv_title;
    private final TextView tv_province;
    private final ImageView iv_back;
    private final TextView tv_city;
    private final TextView tv_zone;
    private final TextView tv_area;
    private final TextView tv_name;
    /**
     * The handlers make the active tier's indicator VISIBLE and set the others INVISIBLE, so the
     * indicators keep their layout space while hidden.
     */
    private final View province_view;
    private final View city_view;
    private final View zone_view;
    private final View area_view;
    private final View name_view;
    /**
     * The handlers show the active tier's list and set the others GONE, so only one list takes up
     * the dialog's body at a time.
     */
    private final ListView lv_province;
    private final ListView lv_city;
    private final ListView lv_zone;
    private final ListView lv_area;
    private final ListView lv_name;
    /**
     * This is read only in the constructor, where it decides which tiers start hidden.
     */
    private final RegionLevel regionLevel;

    /**
     * Inflates the layout, binds the views, hides tiers according to regionLevel, and wires every
     * adapter and click handler; nothing is fetched until showDialog. regionLevel must not be
     * null, because equals is called on it.
     */
    public RegionSelect3Dialog(Activity mContext, RegionLevel regionLevel, String title) {
        this.mContext = mContext;
        // The dialog is created once here and reused on every showDialog call. A tap outside it
        // closes it without any call to the listener.
        dialog = new Dialog(this.mContext, R.style.regionsDialog);
        dialog.setContentView( R.layout.dialog_address_b_5 );
        dialog.setCanceledOnTouchOutside( true );
        // This id comes from the com.gartaro.video resource class, not from this app's R.
        tv_title = dialog.findViewById( com.gartaro.video.R.id.tv_title );
        tv_province = dialog.findViewById( R.id.tv_province );
        iv_back = dialog.findViewById( R.id.iv_back );
        tv_city = dialog.findViewById( R.id.tv_city );
        tv_zone = dialog.findViewById( R.id.tv_zone );
        tv_area = dialog.findViewById( R.id.tv_area );
        tv_name = dialog.findViewById( R.id.tv_name );
        province_view = dialog.findViewById( R.id.province_view );
        city_view = dialog.findViewById( R.id.city_view );
        zone_view = dialog.findViewById( R.id.zone_view );
        area_view = dialog.findViewById( R.id.area_view );
        name_view = dialog.findViewById( R.id.area_name );
        lv_province = dialog.findViewById( R.id.lv_province );
        lv_city = dialog.findViewById( R.id.lv_city );
        lv_zone = dialog.findViewById( R.id.lv_zone );
        lv_area = dialog.findViewById( R.id.lv_area );
        lv_name = dialog.findViewById( R.id.lv_name );
        // A divider height of 0 removes the ListView separators between rows.
        lv_province.setDividerHeight( 0 );
        lv_city.setDividerHeight( 0 );
        lv_zone.setDividerHeight( 0 );
        lv_area.setDividerHeight( 0 );
        lv_name.setDividerHeight( 0 );
        tv_title.setText( title );

        this.regionLevel = regionLevel;
        // INVISIBLE keeps a view's layout space while GONE removes it. So LEVEL_FIVE and
        // LEVEL_FOUR hide the area tab and list but keep room for them, and LEVEL_FIVE also hides
        // the name list. LEVEL_THREE collapses the area tab and list, and LEVEL_TOW collapses the
        // zone tab and list instead. Any other level leaves the layout as inflated. These are only
        // starting states: the tab and item handlers later set visibility without looking at
        // regionLevel.
        if (this.regionLevel.equals( RegionLevel.LEVEL_FIVE )) {
            tv_area.setVisibility( View.INVISIBLE );
            lv_area.setVisibility( View.INVISIBLE );

            lv_name.setVisibility( View.INVISIBLE );
        }else if (this.regionLevel.equals( RegionLevel.LEVEL_FOUR )) {
            tv_area.setVisibility( View.INVISIBLE );
            lv_area.setVisibility( View.INVISIBLE );
        }else if (this.regionLevel.equals( RegionLevel.LEVEL_THREE )) {
            tv_area.setVisibility( View.GONE );
            lv_area.setVisibility( View.GONE );
        }else if (this.regionLevel.equals( RegionLevel.LEVEL_TOW )) {
            tv_zone.setVisibility( View.GONE );
            lv_zone.setVisibility( View.GONE );
        }


        // Each tier's adapter inflates item_address_dialog and writes the group's name into
        // tv_item. The five adapters differ only in which list they feed.
        provinceAdapter = new QuickAdapter<PerfectResBean.Group>(this.mContext, R.layout.item_address_dialog) {
            @Override
            protected void convert(BaseAdapterHelper helper, PerfectResBean.Group group) {
                helper.setText( R.id.tv_item, group.getGroupName() );
            }
        };
        cityAdapter = new QuickAdapter<PerfectResBean.Group>(this.mContext, R.layout.item_address_dialog) {
            @Override
            protected void convert(BaseAdapterHelper helper, PerfectResBean.Group group) {
                helper.setText( R.id.tv_item, group.getGroupName() );
            }
        };
        zoneAdapter = new QuickAdapter<PerfectResBean.Group>(this.mContext, R.layout.item_address_dialog) {
            @Override
            protected void convert(BaseAdapterHelper helper, PerfectResBean.Group group) {
                helper.setText( R.id.tv_item, group.getGroupName() );
            }
        };
        areaAdapter = new QuickAdapter<PerfectResBean.Group>(this.mContext, R.layout.item_address_dialog) {
            @Override
            protected void convert(BaseAdapterHelper helper, PerfectResBean.Group group) {
                helper.setText( R.id.tv_item, group.getGroupName() );
            }
        };
        nameAdapter = new QuickAdapter<PerfectResBean.Group>(this.mContext, R.layout.item_address_dialog) {
            @Override
            protected void convert(BaseAdapterHelper helper, PerfectResBean.Group group) {
                helper.setText( R.id.tv_item, group.getGroupName() );
            }
        };
        // Each list gets its adapter here. Later data updates go through replaceAll on that same
        // adapter instance.
        lv_province.setAdapter( provinceAdapter );
        lv_city.setAdapter( cityAdapter );
        lv_zone.setAdapter( zoneAdapter );
        lv_area.setAdapter( areaAdapter );
        lv_name.setAdapter( nameAdapter );
        // Clicking a tab returns to that tier. Its list becomes VISIBLE and the other lists GONE,
        // its label turns black and the others praise_item_default, and its indicator shows. Tabs
        // before it stay VISIBLE and tabs after it become INVISIBLE. For the province tab this
        // leaves only the province tab on screen, so every deeper tab stays hidden until a new
        // pick reveals it again.
        tv_province.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_province.setVisibility( View.VISIBLE );
                lv_zone.setVisibility( View.GONE );
                lv_city.setVisibility( View.GONE );
                lv_area.setVisibility( View.GONE );
                lv_name.setVisibility( View.GONE );
                tv_province.setTextColor( mContext.getResources().getColor( R.color.black ) );
                tv_city.setTextColor( mContext.getResources().getColor( R.color.praise_item_default ) );
                tv_zone.setTextColor( mContext.getResources().getColor( R.color.praise_item_default ) );
                tv_area.setTextColor( mContext.getResources().getColor( R.color.praise_item_default ) );
                province_view.setVisibility( View.VISIBLE );
                city_view.setVisibility( View.INVISIBLE );
                zone_view.setVisibility( View.INVISIBLE );
                area_view.setVisibility( View.INVISIBLE );
                name_view.setVisibility( View.INVISIBLE );
                tv_province.setVisibility( View.VISIBLE );
                tv_city.setVisibility( View.INVISIBLE );
                tv_zone.setVisibility( View.INVISIBLE );
                tv_area.setVisibility( View.INVISIBLE );
                tv_name.setVisibility( View.INVISIBLE );
            }
        } );
        // This follows the same pattern one tier down. The province and city tabs stay visible,
        // the zone, area and name tabs are hidden, and lv_city still holds the rows from the last
        // province pick.
        tv_city.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_province.setVisibility( View.GONE );
                lv_zone.setVisibility( View.GONE );
                lv_city.setVisibility( View.VISIBLE );
                lv_area.setVisibility( View.GONE );
                lv_name.setVisibility( View.GONE );
                tv_province.setTextColor( mContext.getResources().getColor( R.color.praise_item_default ) );
                tv_city.setTextColor( mContext.getResources().getColor( R.color.black ) );
                tv_zone.setTextColor( mContext.getResources().getColor( R.color.praise_item_default ) );
                tv_area.setTextColor( mContext.getResources().getColor( R.color.praise_item_default ) );
                province_view.setVisibility( View.INVISIBLE );
                city_view.setVisibility( View.VISIBLE );
                zone_view.setVisibility( View.INVISIBLE );
                area_view.setVisibility( View.INVISIBLE );
                name_view.setVisibility( View.INVISIBLE );
                tv_province.setVisibility( View.VISIBLE );
                tv_city.setVisibility( View.VISIBLE );
                tv_zone.setVisibility( View.INVISIBLE );
                tv_area.setVisibility( View.INVISIBLE );
                tv_name.setVisibility( View.INVISIBLE );
            }
        } );
        // The zone tab shows the first three tabs and the zone list, which still holds whatever
        // the last city pick returned.
        tv_zone.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_city.setVisibility( View.GONE );
                lv_zone.setVisibility( View.VISIBLE );
                lv_province.setVisibility( View.GONE );
                lv_area.setVisibility( View.GONE );
                lv_name.setVisibility( View.GONE );
                tv_province.setTextColor( mContext.getResources().getColor( R.color.praise_item_default ) );
                tv_city.setTextColor( mContext.getResources().getColor( R.color.praise_item_default ) );
                tv_zone.setTextColor( mContext.getResources().getColor( R.color.black ) );
                tv_area.setTextColor( mContext.getResources().getColor( R.color.praise_item_default ) );
                province_view.setVisibility( View.INVISIBLE );
                city_view.setVisibility( View.INVISIBLE );
                zone_view.setVisibility( View.VISIBLE );
                area_view.setVisibility( View.INVISIBLE );
                name_view.setVisibility( View.INVISIBLE );
                tv_province.setVisibility( View.VISIBLE );
                tv_city.setVisibility( View.VISIBLE );
                tv_zone.setVisibility( View.VISIBLE );
                tv_area.setVisibility( View.INVISIBLE );
                tv_name.setVisibility( View.INVISIBLE );
            }
        } );
        // The back icon closes the dialog directly, and the listener receives no call from this
        // path.
        iv_back.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        } );
        // The area tab shows the first four tabs and the area list, and hides only the name tab.
        tv_area.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_city.setVisibility( View.GONE );
                lv_zone.setVisibility( View.GONE );
                lv_province.setVisibility( View.GONE );
                lv_area.setVisibility( View.VISIBLE );
                lv_name.setVisibility( View.GONE );
                tv_province.setTextColor( mContext.getResources().getColor( R.color.praise_item_default ) );
                tv_city.setTextColor( mContext.getResources().getColor( R.color.praise_item_default ) );
                tv_area.setTextColor( mContext.getResources().getColor( R.color.black ) );
                tv_zone.setTextColor( mContext.getResources().getColor( R.color.praise_item_default ) );
                province_view.setVisibility( View.INVISIBLE );
                city_view.setVisibility( View.INVISIBLE );
                zone_view.setVisibility( View.INVISIBLE );
                area_view.setVisibility( View.VISIBLE );
                name_view.setVisibility( View.INVISIBLE );
                tv_province.setVisibility( View.VISIBLE );
                tv_city.setVisibility( View.VISIBLE );
                tv_zone.setVisibility( View.VISIBLE );
                tv_area.setVisibility( View.VISIBLE );
                tv_name.setVisibility( View.INVISIBLE );
            }
        } );

        // The name tab shows all five tabs and the name list. It is the only tab handler that sets
        // tv_name's colour.
        tv_name.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_city.setVisibility( View.GONE );
                lv_zone.setVisibility( View.GONE );
                lv_province.setVisibility( View.GONE );
                lv_area.setVisibility( View.GONE );
                lv_name.setVisibility( View.VISIBLE );
                tv_province.setTextColor( mContext.getResources().getColor( R.color.praise_item_default ) );
                tv_city.setTextColor( mContext.getResources().getColor( R.color.praise_item_default ) );
                tv_area.setTextColor( mContext.getResources().getColor( R.color.praise_item_default ) );
                tv_name.setTextColor( mContext.getResources().getColor( R.color.black ) );
                tv_zone.setTextColor( mContext.getResources().getColor( R.color.praise_item_default ) );
                province_view.setVisibility( View.INVISIBLE );
                city_view.setVisibility( View.INVISIBLE );
                zone_view.setVisibility( View.INVISIBLE );
                area_view.setVisibility( View.INVISIBLE );
                name_view.setVisibility( View.VISIBLE );
                tv_province.setVisibility( View.VISIBLE );
                tv_city.setVisibility( View.VISIBLE );
                tv_zone.setVisibility( View.VISIBLE );
                tv_area.setVisibility( View.VISIBLE );
                tv_name.setVisibility( View.VISIBLE );
            }
        } );

        // Picking a province starts a new thread on each tap. That thread passes the tapped Group
        // to setOnProvinceSelected and takes the returned list as the cities under it. If no
        // listener is set, the tap does nothing. For example, tapping row 2 reads province.get(2)
        // on the worker thread, and reads it again on the UI thread for the tab label.
        lv_province.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        if (mProvinDataListenr != null) {
                            // The result is kept in a local and written to the field on the UI
                            // thread, so the runnable uses the rows for its own province.
                            final List<PerfectResBean.Group> result = mProvinDataListenr.setOnProvinceSelected( province.get( position ) );
                            // Views and adapters may only be touched on the UI thread, so storing
                            // the result and every view update are posted back here.
                            mContext.runOnUiThread( new Runnable() {
                                @Override
                                public void run() {
                                    cityList = result;
                                    // A null or empty city list ends the pick at the province
                                    // tier: setOnNameSelected gets null, the province tab shows
                                    // the chosen name, and the dialog closes. Otherwise the city
                                    // tier is filled and becomes the active tier.
                                    if (cityList == null || cityList.size() == 0) {
                                        mProvinDataListenr.setOnNameSelected( null );
                                        tv_province.setText( province.get( position ).getGroupName() );
                                        dismiss();
                                    } else {
                                        tv_province.setText( province.get( position ).getGroupName() );
                                        tv_province.setEnabled( true );
                                        tv_city.setVisibility( View.VISIBLE );
                                        tv_province.setTextColor( mContext.getResources().getColor( R.color.praise_item_default ) );
                                        tv_city.setTextColor( mContext.getResources().getColor( R.color.black ) );
                                        tv_zone.setTextColor( mContext.getResources().getColor( R.color.praise_item_default ) );
                                        tv_area.setTextColor( mContext.getResources().getColor( R.color.praise_item_default ) );
                                        province_view.setVisibility( View.INVISIBLE );
                                        city_view.setVisibility( View.VISIBLE );
                                        zone_view.setVisibility( View.INVISIBLE );
                                        area_view.setVisibility( View.INVISIBLE );
                                        // The city rows are replaced before lv_city is made
                                        // visible and given its adapter again, so the list never
                                        // shows the previous province's cities.
                                        cityAdapter.replaceAll( cityList );
                                        lv_province.setVisibility( View.GONE );
                                        lv_zone.setVisibility( View.GONE );
                                        lv_area.setVisibility( View.GONE );
                                        lv_city.setVisibility( View.VISIBLE );
                                        lv_city.setAdapter( cityAdapter );

                                    }
                                }
                            } );
                        }
                    }
                }.start();
            }
        } );
        // This is the same flow one tier down. The tapped city from cityList goes to
        // setOnCitySelected on a worker thread, and the returned zones either end the pick or fill
        // the zone tier. cityList is read on the worker thread, so it holds whatever the last
        // province pick stored there.
        lv_city.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        if (mProvinDataListenr != null) {
                            final List<PerfectResBean.Group> result = mProvinDataListenr.setOnCitySelected( cityList.get( position ) );
                            mContext.runOnUiThread( new Runnable() {
                                @Override
                                public void run() {
                                    zoneList = result;
                                    // With no zones, the listener gets null through
                                    // setOnNameSelected, the city tab shows the picked city, and
                                    // the dialog closes.
                                    if (zoneList == null || zoneList.size() == 0) {
                                        mProvinDataListenr.setOnNameSelected( null );
                                        tv_city.setText( cityList.get( position ).getGroupName() );
                                        dismiss();
                                    } else {
                                        // The zone rows are replaced first, and then the zone tab
                                        // and list become the active tier while the province and
                                        // city tabs keep their chosen names.
                                        zoneAdapter.replaceAll( zoneList );
                                        tv_city.setText( cityList.get( position ).getGroupName() );
                                        tv_city.setTextColor( mContext.getResources().getColor( R.color.praise_item_default ) );
                                        tv_province.setTextColor( mContext.getResources().getColor( R.color.praise_item_default ) );
                                        tv_area.setTextColor( mContext.getResources().getColor( R.color.praise_item_default ) );
                                        tv_zone.setTextColor( mContext.getResources().getColor( R.color.black ) );
                                        tv_city.setEnabled( true );
                                        lv_province.setVisibility( View.GONE );
                                        lv_zone.setVisibility( View.VISIBLE );
                                        lv_city.setVisibility( View.GONE );
                                        lv_area.setVisibility( View.GONE );
                                        province_view.setVisibility( View.INVISIBLE );
                                        city_view.setVisibility( View.INVISIBLE );
                                        zone_view.setVisibility( View.VISIBLE );
                                        tv_zone.setVisibility( View.VISIBLE );
                                        area_view.setVisibility( View.INVISIBLE );
                                    }
                                }
                            } );
                        }
                    }
                }.start();
            }
        } );
        // A zone pick hands zoneList's row to setOnZoneSelected on a worker thread. The returned
        // areas become areaList on the UI thread, where they either end the pick or fill the area
        // tier.
        lv_zone.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        if (mProvinDataListenr != null) {
                            final List<PerfectResBean.Group> result = mProvinDataListenr.setOnZoneSelected( zoneList.get( position ) );
                            mContext.runOnUiThread( new Runnable() {
                                @Override
                                public void run() {
                                    areaList = result;
                                    // If no areas come back, the pick finishes at the zone tier
                                    // with a null name and the dialog closes.
                                    if (areaList == null || areaList.size() == 0) {
                                        mProvinDataListenr.setOnNameSelected( null );
                                        tv_zone.setText( zoneList.get( position ).getGroupName() );
                                        dismiss();
                                    } else {
                                        tv_zone.setText( zoneList.get( position ).getGroupName() );
                                        tv_zone.setTextColor( mContext.getResources().getColor( R.color.praise_item_default ) );
                                        tv_province.setTextColor( mContext.getResources().getColor( R.color.praise_item_default ) );
                                        tv_area.setTextColor( mContext.getResources().getColor( R.color.praise_item_default ) );
                                        tv_area.setTextColor( mContext.getResources().getColor( R.color.black ) );
                                        // The area tab is shown here even when regionLevel hid it
                                        // at construction, because this handler does not check the
                                        // level.
                                        tv_area.setVisibility( View.VISIBLE );
                                        tv_zone.setEnabled( true );
                                        lv_province.setVisibility( View.GONE );
                                        lv_zone.setVisibility( View.GONE );
                                        lv_city.setVisibility( View.GONE );
                                        lv_area.setVisibility( View.VISIBLE );
                                        lv_name.setVisibility( View.GONE );
                                        province_view.setVisibility( View.INVISIBLE );
                                        city_view.setVisibility( View.INVISIBLE );
                                        zone_view.setVisibility( View.INVISIBLE );
                                        area_view.setVisibility( View.VISIBLE );
                                        areaAdapter.replaceAll( areaList );
                                    }
                                }
                            } );
                        }
                    }
                }.start();
            }
        } );

        // An area pick hands areaList's row to setOnAreaSelected on a worker thread. The returned
        // names become nameList, which either ends the pick or fills the last tier.
        lv_area.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        if (mProvinDataListenr != null) {
                            final List<PerfectResBean.Group> result = mProvinDataListenr.setOnAreaSelected( areaList.get( position ) );
                            mContext.runOnUiThread( new Runnable() {
                                @Override
                                public void run() {
                                    nameList = result;
                                    // If no names come back, setOnNameSelected gets null, the area
                                    // tab shows the picked area, and the dialog closes.
                                    if (nameList == null || nameList.size() == 0) {
                                        mProvinDataListenr.setOnNameSelected( null );
                                        tv_area.setText( areaList.get( position ).getGroupName() );
                                        dismiss();
                                    } else {
                                        tv_area.setText( areaList.get( position ).getGroupName() );
                                        tv_name.setTextColor( mContext.getResources().getColor( R.color.black ) );
                                        tv_province.setTextColor( mContext.getResources().getColor( R.color.praise_item_default ) );
                                        tv_area.setTextColor( mContext.getResources().getColor( R.color.praise_item_default ) );
                                        tv_zone.setEnabled( true );
                                        lv_province.setVisibility( View.GONE );
                                        lv_zone.setVisibility( View.GONE );
                                        lv_city.setVisibility( View.GONE );
                                        lv_area.setVisibility( View.GONE );
                                        lv_name.setVisibility( View.VISIBLE );
                                        province_view.setVisibility( View.INVISIBLE );
                                        city_view.setVisibility( View.INVISIBLE );
                                        zone_view.setVisibility( View.INVISIBLE );
                                        area_view.setVisibility( View.INVISIBLE );
                                        name_view.setVisibility( View.VISIBLE );
                                        tv_name.setVisibility( View.VISIBLE );
                                        nameAdapter.replaceAll( nameList );
                                    }
                                }
                            } );
                        }
                    }
                }.start();
            }
        } );
        // The name tier is the last one, so no worker thread is started: the tapped Group goes
        // straight to setOnNameSelected. Item clicks arrive on the UI thread, where runOnUiThread
        // runs its action at once, so the dialog closes right after the listener call. It closes
        // even when no listener is set.
        lv_name.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mProvinDataListenr != null) {
                    mProvinDataListenr.setOnNameSelected( nameList.get( position ) );
                }
                mContext.runOnUiThread( new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                } );
            }
        } );
    }

    /**
     * This closes the dialog only while it is showing, so the empty-result paths and the name pick
     * can call it without checking its state first.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * Stores the list reference as given. The adapter is refilled only for a non-empty list, so a
     * null or empty list leaves the previous rows in the adapter while the field now holds null or
     * empty. showDialog then treats that as having no data.
     */
    public void setProvinceData(List<PerfectResBean.Group> province) {
        this.province = province;
        if (this.province != null && this.province.size() > 0) {
            provinceAdapter.replaceAll( this.province );
        }
    }


    /**
     * Empties the list held so far, then keeps the new reference; that list object may be one the
     * listener returned from an earlier pick. As with provinces, a null or empty argument leaves
     * the adapter's rows unchanged. The item handlers do not call this and assign cityList
     * directly.
     */
    public void setCityListData(List<PerfectResBean.Group> cityList) {
        this.cityList.clear();
        this.cityList = cityList;
        if (this.cityList != null && this.cityList.size() > 0) {
            cityAdapter.replaceAll( this.cityList );
        }
    }

    /**
     * This works like setCityListData for the zone tier. The zone item handler reads this field
     * when it picks its row.
     */
    public void setZoneListData(List<PerfectResBean.Group> zoneList) {
        this.zoneList.clear();
        this.zoneList = zoneList;
        if (this.zoneList != null && this.zoneList.size() > 0) {
            zoneAdapter.replaceAll( this.zoneList );
        }
    }

    /**
     * This works like setCityListData for the area tier. The area item handler reads this field
     * when it picks its row.
     */
    public void setAreaListData(List<PerfectResBean.Group> areaList) {
        this.areaList.clear();
        this.areaList = areaList;
        if (this.areaList != null && this.areaList.size() > 0) {
            areaAdapter.replaceAll( this.areaList );
        }
    }

    /**
     * Returns null and shows nothing when no listener is set. Otherwise it fetches provinces from
     * the listener on the calling thread, which must be the UI thread because views are touched,
     * and shows the dialog only if at least one province came back. Each call fetches the
     * provinces again.
     */
    public Dialog showDialog() {
        if (mProvinDataListenr == null) return null;
        setProvinceData( mProvinDataListenr.setProvinceList() );
        if (province != null && province.size() > 0) {
            // The window is anchored to the bottom and sized to full width and half the screen
            // height. On a 1920-pixel-high display lp.height is 960, and integer division gives
            // 960 for 1921 as well.
            Window window = dialog.getWindow();
            window.setGravity( Gravity.BOTTOM );
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = mContext.getResources().getDisplayMetrics().heightPixels / 2;
            // The animation style and size are applied before show(), so the dialog opens with
            // them.
            window.setWindowAnimations( R.style.dialog_pop_anim );
            window.setAttributes( lp );
            dialog.show();
            // Every successful call returns the same Dialog instance that was created in the
            // constructor.
            return dialog;
        } else {
            // An empty or null province list shows a long toast and returns null.
            Toast.makeText( mContext, "请先初始化数据", Toast.LENGTH_LONG ).show();
            return null;
        }
    }

    /**
     * This single listener supplies every tier's rows and receives the final pick. It is read on
     * the worker threads as well as on the UI thread.
     */
    private OnRegionDataSetListener3 mProvinDataListenr;

    /**
     * Call this before showDialog. The posted runnables read this field again, so a listener
     * swapped in during a pick is the one that receives setOnNameSelected.
     */
    public void setOnRegionDataSetListenr(OnRegionDataSetListener3 provinDataListenr) {
        this.mProvinDataListenr = provinDataListenr;
    }


}
