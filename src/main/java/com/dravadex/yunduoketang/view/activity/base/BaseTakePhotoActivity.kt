/*
 * Abstract base activity that hooks the TakePhoto library into the activity lifecycle, sends
 * camera, gallery and file-manager picks into one upload path, and builds two cascading selection
 * dialogs. The TakePhoto instance is made lazily in getTakePhoto and wrapped by
 * TakePhotoInvocationHandler, so its calls pass through invoke for a permission check. A call that
 * must wait for permission is stored and later handed to PermissionManager in
 * onRequestPermissionsResult. Captured images reach takeSuccess, and files chosen through
 * openSystemFolderManager come back in onActivityResult under request code 10011 and then go to
 * getSystemFileSuccess. Both paths end in autoUploadFile, which posts the file and calls
 * uploadFileSuccess when the server returns data. setAddressDialog fetches each region level from
 * the network through getOptions, while setGroupDialog walks a group tree that is already loaded,
 * using childGroup.
 */
package com.dravadex.yunduoketang.view.activity.base

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.Response
import com.dravadex.yunduoketang.basemodule.base.data.Setting
import com.dravadex.yunduoketang.basemodule.util.CheckUtil
import com.dravadex.yunduoketang.basemodule.util.JsonUtil
import com.dravadex.yunduoketang.basemodule.util.YDPermission
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil
import com.dravadex.yunduoketang.basemodule.util.logger.printStackTrace
import com.dravadex.yunduoketang.net.NetManager
import com.dravadex.yunduoketang.net.NetTikuManager
import com.dravadex.yunduoketang.net.UrlList
import com.dravadex.yunduoketang.net.response.BasicNewListResult
import com.dravadex.yunduoketang.net.response.GartaroApiResult
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber
import com.dravadex.yunduoketang.util.FileChooseUtil
import com.dravadex.yunduoketang.view.activity.mine.newexamination.bean.OptionsBean
import com.dravadex.yunduoketang.view.activity.mine.perfectinfo.bean.PerfectResBean
import com.dravadex.yunduoketang.view.bean.InfoUpLoadFileBean
import com.dravadex.yunduoketang.view.dialog.region.OnRegionDataSetListener3
import com.dravadex.yunduoketang.view.dialog.region.OnRegionDataSetListenerTow
import com.dravadex.yunduoketang.view.dialog.region.RegionBean
import com.dravadex.yunduoketang.view.dialog.region.RegionLevel
import com.dravadex.yunduoketang.view.dialog.region.RegionSelect2Dialog
import com.dravadex.yunduoketang.view.dialog.region.RegionSelect3Dialog
import java.io.File
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.CropOptions
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TResult
import org.devio.takephoto.model.TakePhotoOptions
import org.devio.takephoto.permission.InvokeListener
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler

/**
 * take photo 基类，图片加载（相机，相册）
 */
abstract class BaseTakePhotoActivity : BaseTitleActivity(), TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Created lazily and kept for the activity's lifetime; read it through getTakePhoto so it is
     * never used before it exists.
     */
    private var takePhoto: TakePhoto? = null
    /**
     * Set only when the permission check answers WAIT, so the call can be resumed or dropped once
     * the system returns the permission result.
     */
    private var invokeParam: InvokeParam? = null

    /**
     * Checks the permissions needed by the requested TakePhoto method; a null invokeParam throws
     * here because of the non-null assertion.
     */
    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        val type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam!!.method)
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.invokeParam = invokeParam
        }
        return type
    }

    /**
     * Building TakePhoto here, after super, lets it restore its own state from the saved bundle
     * when the activity is recreated.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val takePhoto = getTakePhoto()
        takePhoto?.onCreate(savedInstanceState)
    }

    /**
     * TakePhoto writes its state before super saves the bundle, so a capture still in progress
     * survives process recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val takePhoto = getTakePhoto()
        takePhoto?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Turns the raw grant result into a permission type; PermissionManager then resumes or
     * abandons the invokeParam saved in invoke.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this)
    }

    /**
     * TakePhoto sees every result first, whatever the code; the file-picker branch below runs only
     * for RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val takePhoto = getTakePhoto()
        takePhoto?.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            //用来接收多类型文件上传的返回监听（10011 为选择文件的请求码）
            if (requestCode == 10011 && data != null) {
                try {
                    // If turning the URI into a path fails, the exception is logged and
                    // getSystemFileSuccess is not called, so the pick is dropped without a
                    // message.
                    val selectedFileUri = data!!.data
                    if (selectedFileUri != null) {
                        val selectedFilePath = FileChooseUtil.getPathFromUri(context, selectedFileUri)
                        getSystemFileSuccess(File(selectedFilePath))
                    }
                } catch (e: Exception) {
                    e.printStackTrace(e)
                }

            }


        }
    }

    /**
     * The handler returns a proxy for TakePhotoImpl, so the cast is needed; the proxy is what
     * routes calls through invoke.
     */
    private fun getTakePhoto(): TakePhoto? {
        if (takePhoto == null) {
            takePhoto = TakePhotoInvocationHandler.of(this)
                    .bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        return takePhoto
    }

    /**
     * 拍照之后，需要设置回调监听
     *
     * @param imageUri ：输出图片的路径
     */
    fun takeImage2camera(imageUri: Uri) {
        // Compression and orientation settings are applied again before every capture, so each
        // pick uses the same configuration.
        resetTakePhotoConfig()

        // The outcome comes back through takeSuccess, takeFail or takeCancel, not as a return
        // value.
        getTakePhoto()?.onPickFromCaptureWithCrop(imageUri, cropOptions)
    }


    /**
     * 从相册获取图片设置回调接口
     *
     * @param imageUri ：输出图片的路径
     */
    fun takeImage2gallery(imageUri: Uri) {
        resetTakePhotoConfig()

        getTakePhoto()?.onPickFromGalleryWithCrop(imageUri, cropOptions)
    }

    /**
     * Shows the library's failure message as it is; no retry is attempted.
     */
    override fun takeFail(result: TResult?, msg: String?) {
        YDToastUtil.show(msg)
    }

    /**
     * A cancelled pick does nothing: no toast and no upload.
     */
    override fun takeCancel() {

    }

    /**
     * Uploads the compressed file path, which comes from the compression enabled in
     * resetTakePhotoConfig, rather than the original image.
     */
    override fun takeSuccess(result: TResult) {
        val image = result.image
        val path = image.compressPath

        autoUploadFile(File(path))
    }

    /**
     * Limits are 100 * 1024 = 102400 for size and 800 for pixels; enableReserveRaw keeps the
     * uncompressed original next to the compressed copy.
     */
    private fun resetTakePhotoConfig() {

        // 设置压缩参数
        val config = CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(800).enableReserveRaw(true).create()
        getTakePhoto()?.onEnableCompress(config, true)

        //设置拍照照片纠偏
        val builder = TakePhotoOptions.Builder()
        builder.setCorrectImage(true)
        getTakePhoto()?.setTakePhotoOptions(builder.create())
    }

    /**
     * 裁剪参数，不使用 TakePhoto 自带的裁剪工具
     */
    private val cropOptions: CropOptions
        get() {
            val builder = CropOptions.Builder()
            builder.setWithOwnCrop(false)
            return builder.create()
        }


    /**
     * 打开系统文件管理器
     * 用于选择文件上传
     */
    fun openSystemFolderManager() {
        // The chooser opens only when all storage permissions are granted; on denial nothing
        // happens in this class.
        YDPermission.requestStorage(object : YDPermission.Callback {
            override fun onAllGranted() {
                var chooseFile: Intent? = null
                chooseFile = Intent(Intent.ACTION_GET_CONTENT)
                chooseFile!!.addCategory(Intent.CATEGORY_OPENABLE)
                chooseFile!!.type = "*/*"
                // Request code 10011 must match the check in onActivityResult, or the chosen file
                // is never handled.
                startActivityForResult(Intent.createChooser(chooseFile, "选择文件"), 10011)
            }
        })


    }

    /**
     * 子类只需要直接处理得到的数据，
     * 获取选取的系统文件成功，可以直接上传 file类型
     *
     * @param file
     */
    open fun getSystemFileSuccess(file: File) {
        autoUploadFile(file)
    }

    /**
     * 上传文件，成功后回调 uploadFileSuccess
     *
     * @param file
     */
    private fun autoUploadFile(file: File) {

        // A missing file shows a toast and stops before any network request is made.
        if (!file.exists()) {
            YDToastUtil.show("文件不存在")
            return
        }
        val url = "file/upload/signup"
        // Sends the file as a multipart field named "file" to the relative signup upload endpoint.
        NetManager.postFile(url, "file", file)
                .subscribe(object : GartaroProgressSubscriber<Response<String>>(this) {

                    // Returns silently if the activity is finishing, the body does not parse, or
                    // data is null; the toast and the callback happen only when all three checks
                    // pass.
                    override fun onHandleSuccess(stringResponse: Response<String>?) {
                        val result = JsonUtil.json2Bean<GartaroApiResult<InfoUpLoadFileBean>>(
                                stringResponse!!.body(),
                                object : TypeToken<GartaroApiResult<InfoUpLoadFileBean>>() {}
                        )
                        if (isFinishing || result == null || result.data == null) {
                            return
                        }
                        YDToastUtil.show("上传完成")
                        uploadFileSuccess(file, result.data!!)
                    }
                })
    }

    /**
     * Empty by default; subclasses override it to use the server's file info for the uploaded
     * file.
     */
    open fun uploadFileSuccess(file: File, result: InfoUpLoadFileBean) {

    }

    /**
     * 设置地区弹窗
     *
     */
    fun setAddressDialog(field_id: Int, onOptionsSelectedListener: OnOptionsSelectedListener) {
        var provinceBean: RegionBean? = null
        var cityBean: RegionBean? = null
        var zoneceBean: RegionBean? = null
        var areaBean: RegionBean? = null
        val dialog = RegionSelect2Dialog(this, RegionLevel.LEVEL_THREE)
        dialog.setOnRegionDataSetListenr(object : OnRegionDataSetListenerTow {

            /**
             * 获取省级数据成功，设置省级弹窗数据
             */
            override fun startGetNetData() {
                //获取省级数据
                getOptions(field_id, 0, object : OnOptionsDataListener {
                    override fun setOptions(cityBean: List<RegionBean>) {
                        dialog.setProvinceData(cityBean)
                    }
                })
            }

            /**
             * 获取市级数据成功，设置市级弹窗数据
             *
             * @param regionBean
             */
            override fun setOnProvinceSelected(regionBean: RegionBean) {
                val provinceId = regionBean.id
                provinceBean = regionBean
                cityBean = null
                zoneceBean = null
                areaBean = null
                //获取市级数据
                getOptions(field_id, provinceId, object : OnOptionsDataListener {
                    override fun setOptions(cityBean: List<RegionBean>) {
                        // A province with no cities ends the selection at once, for example
                        // reporting (province, null, null, null) and closing the dialog.
                        if (cityBean.isEmpty()) {
                            setOnAreaSelected(null)
                        } else {
                            dialog.setCityListData(cityBean)
                        }
                    }
                })
            }

            /**
             * 获取区县级数据成功，设置区县级弹窗数据
             *
             * @param regionBean
             */
            override fun setOnCitySelected(regionBean: RegionBean) {
                val cityId = regionBean.id
                cityBean = regionBean
                zoneceBean = null
                areaBean = null
                //获取区县级数据
                getOptions(field_id, cityId, object : OnOptionsDataListener {
                    override fun setOptions(cityBean: List<RegionBean>) {
                        // Same early finish one level down: a city without districts reports
                        // (province, city, null, null).
                        if (cityBean.isEmpty()) {
                            setOnAreaSelected(null)
                        } else {
                            dialog.setZoneListData(cityBean)
                        }
                    }
                })
            }

            override fun setOnZoneSelected(regionBean: RegionBean) {
                val areaA = regionBean.id
                zoneceBean = regionBean
                areaBean = null
                //获取街道数据
                getOptions(field_id, areaA, object : OnOptionsDataListener {
                    override fun setOptions(cityBean: List<RegionBean>) {
                        // A district without street-level entries finishes with areaBean null.
                        if (cityBean.isEmpty()) {
                            setOnAreaSelected(null)
                        } else {
                            dialog.setAreaListData(cityBean)
                        }
                    }
                })
            }

            // The single exit point: it passes all four levels, trailing ones possibly null, to
            // the caller and closes the dialog.
            override fun setOnAreaSelected(regionBean: RegionBean?) {
                areaBean = regionBean
                onOptionsSelectedListener.setOptions(provinceBean, cityBean, zoneceBean, areaBean)
                dialog.dismiss()
            }
        })
        dialog.showDialog()
    }


    /**
     * 获取数据集合
     *
     * @param mOnOptionsDataListener
     */
    internal fun getOptions(field_id: Int, id: Int?, mOnOptionsDataListener: OnOptionsDataListener) {
        val cityBeanList = ArrayList<RegionBean>()
        val url = UrlList.getNewApiWapUrl("s/api/saas-business/v1/student/instead/get/cascade/options")
        val params = HashMap<String, String>()
        val domain=Setting.getInstance().schoolUrl
        params["domain"] = domain
        params["field_id"] = field_id.toString()
        // Kotlin's toString on a null Int yields the text "null", which is what is sent for a null
        // id.
        params["id"] = id.toString()
        NetTikuManager.getApiData(url, params, CacheMode.NO_CACHE)
                .subscribe(object : BaseSubscriber<Response<String>>() {
                    override fun onHandleSuccess(t: Response<String>?) {
                        val optionsBeanResult = JsonUtil.json2Bean(t?.body(), object : TypeToken<BasicNewListResult<OptionsBean>>() {})
                                as BasicNewListResult<OptionsBean>?
                        if (optionsBeanResult != null && CheckUtil.isNotEmpty(optionsBeanResult)) {
                            if (optionsBeanResult.code == "1") {
                                // orEmpty treats a null data list as empty, which leads the
                                // address dialog to its early finish.
                                for (bean in optionsBeanResult.data.orEmpty()) {
                                    // Options with empty content are skipped, so a level whose
                                    // entries are all blank also counts as empty.
                                    if (CheckUtil.isNotEmpty(bean.content)) {
                                        val cityBean = RegionBean(bean.id, bean.content)
                                        cityBeanList.add(cityBean)
                                    }
                                }
                                mOnOptionsDataListener.setOptions(cityBeanList)
                            }
                        }
                    }
                })
    }

    /**
     * Receives up to four levels; deeper ones are null when the selection ended early.
     */
    interface OnOptionsSelectedListener {
        fun setOptions(
                provinceBean: RegionBean?,
                cityBean1: RegionBean?,
                zoneceBean: RegionBean?,
                areaBean: RegionBean?
        )
    }

    /**
     * Delivers one level's options, already converted to RegionBean.
     */
    interface OnOptionsDataListener {
        fun setOptions(cityBean: List<RegionBean>)
    }

    /**
     * 设置组名弹窗
     *
     * @param group
     */
    fun setGroupDialog(group: List<PerfectResBean.Group>?, onOptionsSelectedListener: OnGroupSelectedListener) {
        var provinceBean: PerfectResBean.Group? = null
        var cityBean: PerfectResBean.Group? = null
        var zoneceBean: PerfectResBean.Group? = null
        var areaBean: PerfectResBean.Group? = null
        var cityList: List<PerfectResBean.Group>? = null
        var zoneList: List<PerfectResBean.Group>? = null
        var areaList: List<PerfectResBean.Group>? = null
        var nameList: List<PerfectResBean.Group>? = null
        // One shared index variable, overwritten at each level.
        var i: Int? = null
        val dialog = RegionSelect3Dialog(this, RegionLevel.LEVEL_FIVE, "分组信息")
        dialog.setOnRegionDataSetListenr(object : OnRegionDataSetListener3 {
            override fun setProvinceList(): List<PerfectResBean.Group>? {
                return group
            }

            override fun setOnProvinceSelected(regionBean: PerfectResBean.Group?): List<PerfectResBean.Group>? {
                provinceBean = regionBean
                zoneceBean = null
                cityBean = null
                areaBean = null
                // When group is null, cityList becomes null and the next level gets no entries.
                i = group?.indexOf(regionBean)
                cityList = if (group != null)
                    group[i!!]?.childGroup
                else
                    null
                return cityList
            }

            override fun setOnCitySelected(regionBean: PerfectResBean.Group?): List<PerfectResBean.Group>? {
                cityBean = regionBean
                zoneceBean = null
                areaBean = null
                // Looks up the city in the list returned for the current province, so the lists
                // must stay in step with the selection order.
                i = if (cityList != null) cityList!!.indexOf(regionBean) else null
                zoneList = if (cityList != null)
                    cityList!![i!!]?.childGroup
                else
                    null
                return zoneList
            }

            override fun setOnZoneSelected(regionBean: PerfectResBean.Group?): List<PerfectResBean.Group>? {
                zoneceBean = regionBean
                areaBean = null
                // A zone choice clears only areaBean; higher choices are kept.
                i = if (zoneList != null) zoneList!!.indexOf(regionBean) else null
                areaList = if (zoneList != null)
                    zoneList!![i!!]?.childGroup
                else
                    null
                return areaList
            }

            override fun setOnAreaSelected(regionBean: PerfectResBean.Group?): List<PerfectResBean.Group>? {
                areaBean = regionBean
                // The list returned here supplies the choices for the fifth, name level.
                i = if (areaList != null) areaList!!.indexOf(regionBean) else null
                nameList = if (areaList != null)
                    areaList!![i!!]?.childGroup
                else
                    null
                return nameList
            }

            // Reports all five levels to the caller; this listener does not dismiss the dialog
            // itself.
            override fun setOnNameSelected(regionBean: PerfectResBean.Group?) {
                onOptionsSelectedListener.setOptions(provinceBean, cityBean, zoneceBean, areaBean, regionBean)
            }

        })
        dialog.showDialog()
    }

    /**
     * Five levels, from the top group down to the final name group.
     */
    interface OnGroupSelectedListener {
        fun setOptions(
                provinceBean: PerfectResBean.Group?,
                cityBean1: PerfectResBean.Group?,
                zoneceBean: PerfectResBean.Group?,
                areaBean: PerfectResBean.Group?,
                nameBean: PerfectResBean.Group?
        )
    }
}
