/*
 * Lets a screen pick, capture, compress and upload images or files, and pick addresses or groups
 * from cascading dialogs. Images come either from TakePhoto with its own crop and compress step
 * (currentMode 0) or from the Album picker followed by compressImage (any other mode). Both routes
 * end in autoUploadFile, as do files from the system picker. The upload result goes to the open
 * uploadFileSuccess hook. setAddressDialog loads each address level from the server through
 * getOptions, while setGroupDialog walks a group tree the caller supplies.
 */
package com.dravadex.yunduoketang.view.activity.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.Response
import com.orhanobut.logger.Logger
import com.yanzhenjie.album.Action
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.Filter
import com.yanzhenjie.album.api.widget.Widget
import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.basemodule.base.data.Setting
import com.dravadex.yunduoketang.basemodule.util.CheckUtil
import com.dravadex.yunduoketang.basemodule.util.DeviceInfoManager
import com.dravadex.yunduoketang.basemodule.util.JsonUtil
import com.dravadex.yunduoketang.basemodule.util.YDPermission
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil
import com.dravadex.yunduoketang.net.NetManager
import com.dravadex.yunduoketang.net.NetTikuManager
import com.dravadex.yunduoketang.net.UrlList
import com.dravadex.yunduoketang.net.response.BasicNewListResult
import com.dravadex.yunduoketang.net.response.GartaroApiResult
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber
import com.dravadex.yunduoketang.util.CommonUtil
import com.dravadex.yunduoketang.util.FileChooseUtil
import com.dravadex.yunduoketang.util.ImageUtils
import com.dravadex.yunduoketang.view.activity.mine.newexamination.bean.OptionsBean
import com.dravadex.yunduoketang.view.activity.mine.perfectinfo.bean.PerfectResBean
import com.dravadex.yunduoketang.view.bean.InfoUpLoadFileBean
import com.dravadex.yunduoketang.view.dialog.QaProgressDialog
import com.dravadex.yunduoketang.view.dialog.region.OnRegionDataSetListener3
import com.dravadex.yunduoketang.view.dialog.region.OnRegionDataSetListenerTow
import com.dravadex.yunduoketang.view.dialog.region.RegionBean
import com.dravadex.yunduoketang.view.dialog.region.RegionLevel
import com.dravadex.yunduoketang.view.dialog.region.RegionSelect2Dialog
import com.dravadex.yunduoketang.view.dialog.region.RegionSelect3Dialog
import java.io.ByteArrayOutputStream
import java.io.File
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.compress.CompressImage
import org.devio.takephoto.compress.CompressImageImpl
import org.devio.takephoto.model.CropOptions
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TImage
import org.devio.takephoto.model.TResult
import org.devio.takephoto.model.TakePhotoOptions
import org.devio.takephoto.permission.InvokeListener
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler

/**
 * des:封装选择图片的方法，和图片压缩方法
 */
abstract class BaseAlbumActivity : BaseActivity(), TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Created lazily by getTakePhoto; every call site goes through that getter so the proxy exists
     * before it is used.
     */
    private var takePhoto: TakePhoto? = null
    /**
     * Kept only while a permission request is pending (WAIT), so onRequestPermissionsResult can
     * hand the stored call back to PermissionManager.
     */
    private var invokeParam: InvokeParam? = null

    /**
     * 图片压缩使用的模式
     * 0 ： 使用自己的方式压缩
     * 1 ： 使用专辑方式进行图片选取
     */
    var currentMode: Int = 1

    /**
     * TakePhoto proxy hook that runs before a guarded method. Non-null invokeParam is assumed; a
     * null one throws here.
     */
    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        val permissions = PermissionManager.checkPermission(
            TContextWrap.of(this),
            invokeParam!!.method
        )
        // On WAIT the request has been sent, so the call is saved and finished later in
        // onRequestPermissionsResult.
        if (PermissionManager.TPermissionType.WAIT == permissions) {
            this.invokeParam = invokeParam
        }
        return permissions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The proxy has to see onCreate so it can restore state saved in onSaveInstanceState.
        getTakePhoto()?.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // TakePhoto writes its state before super saves the bundle.
        getTakePhoto()?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Rebuilds the permission outcome from the raw arrays and hands it the invokeParam saved
        // by invoke. If nothing was saved, null is passed through.
        PermissionManager.handlePermissionsResult(
            this,
            PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults),
            invokeParam,
            this
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // TakePhoto gets every result first so its own capture and crop requests are handled. The
        // check below only reacts to the file chooser code.
        getTakePhoto()?.onActivityResult(requestCode, resultCode, data)
        // 10011 is the same request code uploadFile passes to startActivityForResult.
        if (resultCode == Activity.RESULT_OK && requestCode == 10011 && data != null) {
            try {
                val uri = data.data
                if (uri != null) {
                    // The content Uri is turned into a file path. Any failure here, including
                    // building the File, is caught and only printed, so the hook is not called.
                    val path = FileChooseUtil.getPathFromUri(getContext(), uri)
                    getSystemFileSuccess(File(path))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


    /**
     * 弹出选择文件的界面并选择文件
     */
    fun uploadFile() {
        // The chooser opens only after storage permission is granted. Nothing happens if
        // permission is denied.
        YDPermission.requestStorage(object : YDPermission.Callback {
            override fun onAllGranted() {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"
                startActivityForResult(
                    Intent.createChooser(intent, "选择文件"),
                    10011
                )

            }
        })

    }


    /**
     * 是否由相机启动
     * @param fromCamera
     */
    fun uploadImage(fromCamera: Boolean = false) {
        // Target path is the image cache directory plus the current millis plus ".jpg", for
        // example dir + "1700000000000.jpg". Only the currentMode 0 path uses this Uri.
        val newName = DeviceInfoManager.getInstance(getContext()).imageCacheDierctory +
            System.currentTimeMillis() + ".jpg"
        val file = File(newName)
        // The cache directory is created on demand so TakePhoto can write the output file.
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }

        val imageUri = Uri.fromFile(file)

        // The choice between camera and gallery is made here; within each, currentMode then picks
        // TakePhoto or Album.
        if (fromCamera) {
            takeImage2camera(imageUri)
        } else {
            takeImage2gallery(imageUri)
        }


    }


    /**
     * 获取TakePhoto实例
     */
    private fun getTakePhoto(): TakePhoto? {
        // The proxy wraps TakePhotoImpl so guarded calls go through invoke (this class) first.
        // This activity is also the result listener.
        if (takePhoto == null) {
            takePhoto = TakePhotoInvocationHandler.of(this)
                .bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        return takePhoto
    }


    /**
     * 拍照获取图片
     */
    fun takeImage2camera(imageUri: Uri) {
        // Mode 0 sets compress rules, then captures and crops into imageUri. Any other mode
        // ignores imageUri and uses the Album camera.
        if (currentMode == 0) {
            //设置压缩规则
            resetTakePhotoConfig()
            getTakePhoto()?.onPickFromCaptureWithCrop(imageUri, getCropOptions())
        } else {
            takePhotos()
        }
    }

    /**
     * 选择图片获取图片
     */
    fun takeImage2gallery(imageUri: Uri) {
        // Same split as the camera path. Mode 0 picks from the gallery with crop, other modes open
        // the Album grid.
        if (currentMode == 0) {
            //设置压缩规则
            resetTakePhotoConfig()
            getTakePhoto()?.onPickFromGalleryWithCrop(imageUri, getCropOptions())
        } else {
            intoPhoto()
        }
    }


    /**
     * 裁剪成功返回
     */
    override fun takeSuccess(result: TResult) {
        // Only the first image of the result is used, and it is read from its compressed path.
        val comImage = result.image

        // If compression did not produce a file, autoUploadFile finds no file and shows a toast.
        autoUploadFile(File(comImage.compressPath))

    }


    /**
     * 裁剪失败返回
     */
    override fun takeFail(result: TResult?, msg: String?) {
        // The library's failure message is shown directly to the user.
        YDToastUtil.show(msg)
    }

    /**
     * 取消回调
     */
    override fun takeCancel() {

    }


    /**
     * The max size is 100 * 1024 = 102400 bytes and the longest side is 800 px.
     * enableReserveRaw(true) keeps the original next to the compressed copy.
     */
    private fun resetTakePhotoConfig() {
        //设置压缩规则，最大100kb
        val compressConfig = CompressConfig.Builder()
                .setMaxSize(100 * 1024)
                .setMaxPixel(800)
                .enableReserveRaw(true)
                .create()
        // The second argument asks TakePhoto to show its own progress dialog while compressing.
        getTakePhoto()?.onEnableCompress(compressConfig, true)
        val builder = TakePhotoOptions.Builder()
        // Correct-image turns on rotation correction for photos taken sideways.
        builder.setCorrectImage(true)
        getTakePhoto()?.setTakePhotoOptions(builder.create())
    }

    private fun getCropOptions(): CropOptions {
        val builder = CropOptions.Builder()
        // false makes TakePhoto use the system crop screen rather than its own crop page.
        builder.setWithOwnCrop(false)
        return builder.create()
    }

    /************************************************************************************************ */


    /**
     * 相册或拍照获取的图片压缩成功后返回
     */
    open fun onPhoneSuccess(file: File) {
        // Default hook for Album-path images after compressImage has renamed them. Subclasses may
        // override to skip the upload.
        autoUploadFile(file)
    }


    /**
     * 选择相册图片
     */
    open fun intoPhoto() {

        //过滤掉视频文件
        val filter = Filter<String> {
            // Returns true for empty values? No: for an empty value it returns false. For a value
            // containing "mp4", "3gp" or "video" it returns true, marking it for filtering.
            if(CheckUtil.isNotEmpty(it)){
                it.toString().contains("mp4") || it.toString().contains("3gp") || it.toString().contains("video")
            }else{
                false
            }
        }

        // Single pick (selectCount 1) in multi-choice mode, with the in-grid camera button and 3
        // columns. afterFilterVisibility(false) hides the filtered entries.
        Album.image(this) // Image selection.
                .multipleChoice()
                .camera(true)
                .widget(
                    getWidget(this)
                )

                .columnCount(3)
                .selectCount(1)
                .filterMimeType(filter)
                .afterFilterVisibility(false)
                .onResult(Action<ArrayList<AlbumFile>> { result ->
                    compressImage(result)

                })
                .onCancel(Action<String> { result -> })
                .start()
    }

    /**
     * 拍照
     */
    open fun takePhotos() {
        // The captured path is wrapped in a one-item AlbumFile list so both Album routes share
        // compressImage.
        Album.camera(this).image().onResult(Action<String> { result ->
            val albumFiles = ArrayList<AlbumFile>()
            val file = AlbumFile()
            file.path = result
            albumFiles.add(file)
            compressImage(albumFiles)
        }).start()
    }

    /**
     * 图片压缩
     */
    open fun compressImage(albumFiles: List<AlbumFile>) {
        // This dialog is closed in both compress callbacks. It uses mCtx from the base class.
        val dialog = QaProgressDialog(mCtx, "正在加载...")
        dialog.show()
        val images = ArrayList<TImage>()
        //拍照过程中解决横屏问题
        val tImagesDeg = ArrayList<Int>()
        // The two lists are filled in the same order, so index i in the success loop matches the
        // rotation read for input i.
        for (i in albumFiles.indices) {
            images.add(TImage.of(albumFiles[i].path, TImage.FromType.OTHER))
            // The EXIF rotation is read from the original before compressing, because the
            // compressed copy may not keep it.
            tImagesDeg.add(ImageUtils.readPictureDegree(albumFiles[i].path))
        }
        // Limit of 250000 bytes with the longest side at 800 px. This is looser than the 102400
        // bytes used in mode 0.
        val config = CompressConfig.Builder()
                .setMaxSize(250000)
                .setMaxPixel(800)
                .create()
        CompressImageImpl.of(this, config, images, object : CompressImage.CompressListener {
            override fun onCompressSuccess(images: ArrayList<TImage>) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                // The loop relies on the library returning images in input order, so that
                // tImagesDeg[index] lines up.
                for ((index, image) in images.withIndex()) {
                    val file = File(image.compressPath)
                    val relateDeg = tImagesDeg[index]
                    // Applies the stored rotation to the compressed file in place, before it is
                    // renamed.
                    ImageUtils.rotatePictureByDegree(relateDeg, image.compressPath)
                    val fileNameBefore = file.path
                    // Suffix is taken from the last dot, for example ".jpg" from "/cache/a.jpg". A
                    // path without a dot would throw here.
                    val suffix = fileNameBefore.substring(file.path.lastIndexOf("."))
                    //文件所在文件夹
                    val directory = file.path.substring(0, file.path.lastIndexOf("/"))
                    //文件name
                    val newName = file.hashCode().toString() + System.currentTimeMillis() + suffix
                    val newFile = File(directory, newName)
                    // onPhoneSuccess is called only if the rename succeeds, with the renamed file.
                    if (file.renameTo(newFile)) {
                        onPhoneSuccess(newFile)
                    }
                }
            }

            override fun onCompressFailed(images: ArrayList<TImage>, msg: String) {
                // Logs the message joined with the image count. The user only sees a generic
                // toast.
                Logger.e(msg + images.size)
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                YDToastUtil.show("图片压缩失败")
            }
        }).compress()
    }

    /**
     * 相册的皮肤UI内容
     * @param context
     * @return
     */
    open fun getWidget(context: Context?): Widget? {
        // Dark Album theme with blue bars and buttons and gray-to-blue check states. It is open so
        // screens can restyle the picker.
        return Widget.newDarkBuilder(context)
                .statusBarColor(CommonUtil.getColor(R.color.blue))
                .toolBarColor(CommonUtil.getColor(R.color.blue))
                .navigationBarColor(CommonUtil.getColor(R.color.navigation_bottom_color))
                .title(R.string.album_title)
                .mediaItemCheckSelector(CommonUtil.getColor(R.color.gray), CommonUtil.getColor(R.color.blue))
                .bucketItemCheckSelector(CommonUtil.getColor(R.color.gray), CommonUtil.getColor(R.color.blue))
                .buttonStyle(
                        Widget.ButtonStyle.newDarkBuilder(context)
                                .setButtonSelector(CommonUtil.getColor(R.color.blue), CommonUtil.getColor(R.color.blue))
                                .build()
                ) // Button style.
                .build()
    }

    /**
     * 图片转换为 base64 数据
     * @param bitmap
     * @return
     */
    open fun bitmaptoString(bitmap: Bitmap): String {
        // 将Bitmap转换成字符串
        val bStrm = ByteArrayOutputStream()
        // Quality 100 keeps JPEG loss to a minimum; the byte stream then holds the whole image.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bStrm)
        var string = "data:image/jpg;base64,"
        // Base64.DEFAULT adds line breaks, and Uri.encode then percent-escapes them along with
        // '+', '/' and '='. The result is a data-URI prefix followed by URL-encoded Base64.
        string += Uri.encode(Base64.encodeToString(bStrm.toByteArray(), Base64.DEFAULT))
        return string
    }


    /**
     * 调用系统文件选择后返回的文件
     * @param file
     */
    open fun getSystemFileSuccess(file: File) {
        // Default for files from the system chooser is to upload at once. Subclasses can override
        // to do something else.
        autoUploadFile(file)
    }

    /**
     * 自动上传文件到服务器
     *
     * @param file
     */
    private fun autoUploadFile(file: File){
        // Missing files stop here with a toast and no request is sent.
        if (!file.exists()){
            YDToastUtil.show("文件不存在")
            return
        }
        // Sends the file as multipart field "file" to "file/upload/signup". The progress
        // subscriber is tied to this activity.
        NetManager.postFile("file/upload/signup", "file", file).subscribe(object : GartaroProgressSubscriber<Response<String>>(this@BaseAlbumActivity) {

            override fun onHandleSuccess(stringResponse: Response<String>?) {
                // The body is parsed into GartaroApiResult<InfoUpLoadFileBean>. A null response
                // would throw at the non-null assertion.
                val result = JsonUtil.json2Bean(stringResponse!!.body(), object : TypeToken<GartaroApiResult<InfoUpLoadFileBean>>() {

                }) as GartaroApiResult<InfoUpLoadFileBean>?
                if (!isFinishing && result != null && result.data != null) {
                    YDToastUtil.show("上传完成")
                    uploadFileSuccess(file, result.data!!)
                }
            }
        })
    }

    /***
     * 上传文件成功之后 返回上传成功的内容
     */
    open fun uploadFileSuccess(file: File, result: InfoUpLoadFileBean) {}




    /**************************************************************************************************************************************************/
    /**
     * （适用于：中国->北京市->北京市->东城区） 这样4级地址的选择器
     * @param field_id  地址的type
     * @param onOptionsSelectedListener 返回地址选择之后的内容
     */
    fun setAddressDialog(field_id: Int, onOptionsSelectedListener: OnOptionsSelectedListener) {
        // These locals hold the current choice at each level. Each selection clears every level
        // below it so stale picks are never reported.
        var provinceBean: RegionBean? = null
        var cityBean: RegionBean? = null
        var zoneceBean: RegionBean? = null
        var areaBean: RegionBean? = null
        // LEVEL_THREE dialog whose lists are filled by the callbacks below.
        val dialog = RegionSelect2Dialog(this@BaseAlbumActivity, RegionLevel.LEVEL_THREE)
        dialog.setOnRegionDataSetListenr(object : OnRegionDataSetListenerTow {
            // The first level is asked for with parent id 0.
            override fun startGetNetData() {
                getOptions(field_id, 0, object : OnOptionsDataListener {
                    override fun setOptions(cityBean: List<RegionBean>) {

                        dialog.setProvinceData(cityBean)
                    }
                })
            }

            // Picking a province clears city, zone and area, then loads the province's children.
            override fun setOnProvinceSelected(pa: RegionBean) {
                val parentId = pa.id
                provinceBean = pa
                cityBean = null
                zoneceBean = null
                areaBean = null
                getOptions(field_id, parentId, object : OnOptionsDataListener {
                    override fun setOptions(cityBean: List<RegionBean>) {
                        // No children means the chain ends here. The outer setOnAreaSelected(null)
                        // reports the levels picked so far and closes the dialog.
                        if (cityBean.isEmpty()) {
                            setOnAreaSelected(null)
                        } else {
                            dialog.setCityListData(cityBean)
                        }
                    }
                })
            }

            // Same pattern one level down: clear zone and area, then load the city's children.
            override fun setOnCitySelected(pa: RegionBean) {
                val parentId = pa.id
                cityBean = pa
                zoneceBean = null
                areaBean = null
                getOptions(field_id, parentId, object : OnOptionsDataListener {
                    override fun setOptions(cityBean: List<RegionBean>) {
                        if (cityBean.isEmpty()) {
                            setOnAreaSelected(null)
                        } else {
                            dialog.setZoneListData(cityBean)
                        }
                    }
                })
            }

            // Clear area, then load the zone's children, finishing early if there are none.
            override fun setOnZoneSelected(pa: RegionBean) {
                val parentId = pa.id
                zoneceBean = pa
                areaBean = null
                getOptions(field_id, parentId, object : OnOptionsDataListener {
                    override fun setOptions(cityBean: List<RegionBean>) {
                        if (cityBean.isEmpty()) {
                            setOnAreaSelected(null)
                        } else {
                            dialog.setAreaListData(cityBean)
                        }
                    }
                })
            }

            // Final step: the listener gets all four levels, with any unreached level null, and
            // then the dialog is dismissed.
            override fun setOnAreaSelected(pa: RegionBean?) {
                areaBean = pa
                onOptionsSelectedListener.setOptions(provinceBean, cityBean, zoneceBean, areaBean)
                dialog.dismiss()
            }
        })
        dialog.showDialog()
    }

    /**
     * 按上级 id 获取下一级的地址选项
     * @param field_id
     * @param id
     * @param mOnOptionsDataListener
     */
    fun getOptions(field_id: Int, id: Int?, mOnOptionsDataListener: OnOptionsDataListener) {
        //获取选项列表
        val cityBeanList = ArrayList<RegionBean>()
        // Each call builds its own list, so results from earlier calls never mix in.
        val keytable = UrlList.getNewApiWapUrl("s/api/saas-business/v1/student/instead/get/cascade/options")
        val params = HashMap<String, String>()
        // The school domain from Setting is sent with every request.
        val domain = Setting.getInstance().schoolUrl
        params["domain"] = domain
        params["field_id"] = field_id.toString()
        // A null id becomes the string "null" through Kotlin's nullable toString.
        params["id"] = id.toString()
        NetTikuManager.getApiData(keytable, params, CacheMode.NO_CACHE).subscribe(object : BaseSubscriber<Response<String>>() {
            override fun onHandleSuccess(response: Response<String>?) {
                val result = JsonUtil.json2Bean(response?.body(), object : TypeToken<BasicNewListResult<OptionsBean>>() {

                }) as BasicNewListResult<OptionsBean>?
                if (result != null && CheckUtil.isNotEmpty(result)) {
                    // Only code "1" calls the listener. Any other code, or a parse failure, leaves
                    // the dialog level unfilled with no message.
                    if (result.code == "1") {
                        for (bean in result.data.orEmpty()) {
                            // Options with empty content are dropped. The rest become
                            // RegionBean(id, content) in server order.
                            if (CheckUtil.isNotEmpty(bean.content)) {
                                val cityBean = RegionBean(bean.id, bean.content)
                                cityBeanList.add(cityBean)
                            }
                        }
                        // An empty list is still passed on, which is how setAddressDialog learns
                        // that a branch has ended.
                        mOnOptionsDataListener.setOptions(cityBeanList)
                    }
                }
            }
        })
    }

    /**
     * 地址选择监听
     */
    interface OnOptionsSelectedListener {
        /**
         * Called once by setAddressDialog, with levels the user did not reach set to null.
         */
        fun setOptions(provinceBean: RegionBean?, cityBean1: RegionBean?, zoneceBean: RegionBean?, areaBean: RegionBean?)
    }

    /**
     * 获取当前地址的下一级数据
     */
    interface OnOptionsDataListener {
        /**
         * Gets the children of the requested parent, possibly empty.
         */
        fun setOptions(cityBean: List<RegionBean>)
    }



    /**
     *  分组选项弹窗的选择结果监听
     * nameBean 为最后一级的选择
     */
    interface OnGroupSelectedListener {
        /**
         * nameBean is the fifth-level pick. The other four are the group path that led to it.
         */
        fun setOptions(
            provinceBean: PerfectResBean.Group?,
            cityBean1: PerfectResBean.Group?,
            zoneceBean: PerfectResBean.Group?,
            areaBean: PerfectResBean.Group?,
            nameBean: PerfectResBean.Group?
        )
    }

    /**
     * 分组信息的多级选择弹窗
     * @param group 分组的分级数据
     */
    fun setGroupDialog(group: List<PerfectResBean.Group>?, onOptionsSelectedListener: OnGroupSelectedListener) {

        // Current choice at each level, cleared from the chosen level down on each selection.
        var provinceBean: PerfectResBean.Group? = null
        var cityBean: PerfectResBean.Group? = null
        var zoneceBean: PerfectResBean.Group? = null
        var areaBean: PerfectResBean.Group? = null
        // Child lists of each chosen node. The next level looks up its selection in these lists.
        var cityList: List<PerfectResBean.Group>? = null
        var zoneList: List<PerfectResBean.Group>? = null
        var areaList: List<PerfectResBean.Group>? = null
        var nameList: List<PerfectResBean.Group>? = null

        // Five-level dialog titled with the group label. Its data comes from the group tree, not
        // the network.
        val dialog = RegionSelect3Dialog(this@BaseAlbumActivity, RegionLevel.LEVEL_FIVE, "分组信息")
        dialog.setOnRegionDataSetListenr(object : OnRegionDataSetListener3 {
            override fun setProvinceList(): List<PerfectResBean.Group>? {
                // The top level is the caller's list as given, which may be null.
                return group
            }

            override fun setOnProvinceSelected(pa: PerfectResBean.Group?): List<PerfectResBean.Group>? {
                provinceBean = pa
                cityBean = null
                zoneceBean = null
                areaBean = null

                //更新第二级的分组列表
                cityList = if (group != null) {
                    // Finds the picked item by equality in the top list and returns its childGroup
                    // as the second level.
                    val index = group.indexOf(pa)
                    group.get(index)?.childGroup
                } else {
                    null
                }
                return cityList
            }

            override fun setOnCitySelected(pa: PerfectResBean.Group?): List<PerfectResBean.Group>? {
                cityBean = pa
                zoneceBean = null
                areaBean = null
                //更新第三级的分组列表
                zoneList = if (cityList != null) {
                    // Looks up the pick in the second-level list from the previous step and
                    // returns its children.
                    val index = cityList?.indexOf(pa)
                    cityList?.get(index!!)?.childGroup
                } else {
                    null
                }
                return zoneList
            }

            override fun setOnZoneSelected(pa: PerfectResBean.Group?): List<PerfectResBean.Group>? {
                zoneceBean = pa
                areaBean = null
                //更新第四级的分组列表
                areaList = if (zoneList != null) {
                    // Same lookup on the third-level list, giving the fourth level.
                    val index = zoneList?.indexOf(pa)
                    zoneList?.get(index!!)?.childGroup
                } else {
                    null
                }

                return areaList
            }

            override fun setOnAreaSelected(pa: PerfectResBean.Group?): List<PerfectResBean.Group>? {
                areaBean = pa
                //更新第五级的分组列表
                nameList = if (areaList != null) {
                    // Same lookup on the fourth-level list. The result is the fifth, name level.
                    val index = areaList?.indexOf(pa)
                    areaList?.get(index!!)?.childGroup
                } else {
                    null
                }

                return nameList
            }

            override fun setOnNameSelected(na: PerfectResBean.Group?) {
                // Passes the four stored levels plus the final pick to the caller. This callback
                // does not dismiss the dialog.
                onOptionsSelectedListener.setOptions(provinceBean, cityBean, zoneceBean, areaBean, na)
            }
        })
        // Shows the dialog, which starts by calling setProvinceList.
        dialog.showDialog()
    }







}
