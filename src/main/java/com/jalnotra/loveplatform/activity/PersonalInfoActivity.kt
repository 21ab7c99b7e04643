/*
 * Shows the profile returned by viewModel.getUserData and lets each row be edited: avatar,
 * nickname, gender, birth date, area and personal sign. initData registers with EventBus and
 * starts the fetch, and the observer stores the result in model and fills the rows. Tapping a row
 * opens a picker that is built on first use; its confirm callback calls a view-model update method
 * and passes the current nickname. The matching LiveData observer then updates User and the row
 * text, and for the avatar it also posts to other EventBus subscribers. Nickname and profile are
 * edited in other activities and come back as EventBus messages.
 */
package com.jalnotra.loveplatform.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import coil.load
import com.google.gson.Gson
import com.cyrovo.lib_core.dialog.confirm.SimpleConfirmDialog
import com.cyrovo.lib_core.dialog.wheel.MenuSelectDialog
import com.cyrovo.lib_core.dialog.wheel.TripleWheelDialog
import com.cyrovo.lib_core.dialog.wheel.inner.TripleWheelCallback
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.listener.SimpleConfirmClickListener
import com.cyrovo.lib_core.pictureSelect.CoilEngine
import com.cyrovo.lib_core.pictureSelect.ImageFileCompressEngine
import com.cyrovo.lib_core.pictureSelect.ImageFileCropEngine
import com.cyrovo.lib_core.pictureSelect.MeSandboxFileEngine
import com.cyrovo.lib_core.util.DateUtil
import com.cyrovo.lib_core.widget.CyroVoToolBarView
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType
import com.jalnotra.lib_service.activity.SusheBaseActivity
import com.jalnotra.lib_service.event.EventMessage
import com.jalnotra.lib_service.ext.sexStr
import com.jalnotra.lib_service.model.AreaBean
import com.jalnotra.lib_service.model.FindUserByIdEntity
import com.jalnotra.lib_service.user.User
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.databinding.ActivityPersonalInfoBinding
import com.jalnotra.loveplatform.utils.JsonDataUtil
import com.jalnotra.loveplatform.viewmodel.PersonalInfoViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import java.util.ArrayList
import java.util.Calendar

class PersonalInfoActivity: SusheBaseActivity<ActivityPersonalInfoBinding,PersonalInfoViewModel>(),View.OnClickListener {


    /**
     * The last profile received by updateUserDada, and null until the first fetch arrives. Every
     * later read uses model?., so an action taken before then passes safe(null) as the nickname.
     */
    private var model : FindUserByIdEntity? = null
    companion object{
        fun start(context: Context) {
            val intent = Intent(context, PersonalInfoActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Built on the first tap of the avatar row. The callback matches on the item text, so the two
     * strings added below must stay identical to the when branches, or a choice does nothing.
     */
    private val selectAvatarDialog: MenuSelectDialog<String> by lazy {
        val dialog = MenuSelectDialog<String>(this)
        // 你可以根据需求自定义数据、点击事件或者添加自定义类型的Adapter
        val dataString: MutableList<String> = mutableListOf()
        dataString.add("拍照")
        dataString.add("从相册中选择")
        dialog.setData(dataString)
        dialog.visibleSelectedTitle(false)
        dialog.supportSelectedLight(false)
        dialog.setCallback {
            when(it) {
                "拍照" -> {
                    photo()
                }
                "从相册中选择" -> {
                    openAlbum()
                }
            }
        }
        dialog
    }

    /**
     * These are the backing lists for getProvinceList, getCityList and getAreaList. Each call
     * clears and refills the same instance and returns it, so a list handed to a dialog earlier
     * changes with the next call.
     */
    private val provinceList = ArrayList<String>()
    private val cityList = ArrayList<String>()
    private val areaList = ArrayList<String>()

    private val genderBottomSheet: MenuSelectDialog<String> by lazy {
        val dialog = MenuSelectDialog<String>(this)
        val genderList: MutableList<String> = mutableListOf()
        genderList.add("男")
        genderList.add("女")
        dialog.setData(genderList)
        dialog.visibleSelectedTitle(false)
        dialog.supportSelectedLight(false)
        dialog.setCallback {
            // The menu holds only the two entries above, and any other text maps to 1.
            val gender = when(it) {
                "男" -> 1
                "女" -> 2
                else -> 1
            }
            val confirmDialog = SimpleConfirmDialog(dialog.context)
            confirmDialog.setOverlayMask(true)
            confirmDialog.type = SimpleConfirmDialog.DialogType.ASK
            confirmDialog.title = "温馨提示"
            confirmDialog.content = "确定将性别修改为" + sexStr(gender) + "性？"
            confirmDialog.leftText = "取消"
            confirmDialog.rightText = "确定"
            confirmDialog.listener = object : SimpleConfirmClickListener.DefaultListener() {
                override fun onRightBtnClick(view: View) {
                    // Nothing is shown here on success. The result comes back through
                    // updateGenderMuLd and updateGender.
                    viewModel.updateGender(safe(model?.nickname),gender)
                }
            }
            confirmDialog.showPopupWindow()
        }
        dialog
    }

    /**
     * Parsed from province.json on the first tap of the area row. optionItem2[i] holds the city
     * names of province i, and optionItem3[i][j] holds the area names of city j in that province.
     * Wheel positions therefore index these lists directly.
     */
    private val addressDialog : TripleWheelDialog<String, String, String> by lazy {
        val jsonStr = JsonDataUtil().getJson(this@PersonalInfoActivity, "province.json")
        val jsonBean = parseData(safe(jsonStr))
        val optionItem1 = ArrayList<AreaBean>()
        val optionItem2 = ArrayList<List<String>>()
        val optionItem3 = ArrayList<List<List<String>>>()

        optionItem1.addAll(jsonBean)
        for (i in jsonBean.indices) { //遍历省份
            val cityList = ArrayList<String>() //该省的城市列表（第二级）
            val provinceAreaList = ArrayList<List<String>>() //该省的所有地区列表（第三极）
            for (j in jsonBean[i].cityList.indices) { //遍历该省份的所有城市
                cityList.add(safe(jsonBean[i].cityList[j].name)) //添加城市

                //该城市的所有地区列表
                val cityAreaList = ArrayList<String>()
                cityAreaList.addAll(jsonBean[i].cityList[j].area)

                provinceAreaList.add(cityAreaList) //添加该省所有地区数据
            }
            optionItem2.add(cityList)
            optionItem3.add(provinceAreaList)
        }
        // The first wheels show province 0, its city 0 and that city's areas, which matches
        // initPosition(0, 0, 0).
        TripleWheelDialog<String, String, String>(this).apply {
            setTitle("选择地区")
            // 准备数据列表
            val provinceList =getProvinceList(optionItem1)
            val cityList = getCityList(optionItem2, 0) // 默认选择省份中的第一个省份
            val areaList = getAreaList(optionItem3, 0, 0) // 默认选择城市中的第一个城市

            setLeftList(provinceList)
            setCenterList(cityList)
            setRightList(areaList)

            // 设置默认显示的位置
            initPosition(0, 0, 0)
            // Sends the three chosen names joined with hyphens as a single address string.
            setCallback(object : TripleWheelCallback.OnEvent<String, String, String> {
                override fun confirmEvent(
                    selectedLeftItem: String, selectedCenterItem: String, selectedRightItem: String
                ) {
                    // 此处的返回结果仅仅是各个面板上选中的元素的数据值，需要获取更多信息请自行从接口的数据列表源中获取
                    viewModel.updateAddress(safe(model?.nickname),"$selectedLeftItem-$selectedCenterItem-$selectedRightItem")
                }
            })
            setCallback(object : TripleWheelCallback.OnSelected<String, String, String> {
                // resultLeftPosition and resultCenterPosition are read from the dialog itself
                // through apply. A province change reloads its cities and resets the area wheel to
                // city 0 of the new province.
                override fun leftSelectedListener(
                    selectedLeftItem: String, selectedCenterItem: String, selectedRightItem: String
                ) {
                    // 更新城市面板的数据列表
                    resetCenterList(getCityList(optionItem2, resultLeftPosition))
                    resetRightList(getAreaList(optionItem3, resultLeftPosition, 0))
                }

                // A city change keeps the province index and reloads only the areas of the newly
                // centred city.
                override fun centerSelectedListener(
                    selectedLeftItem: String, selectedCenterItem: String, selectedRightItem: String
                ) {
                    // 更新地区面板的数据列表
                    resetRightList(getAreaList(optionItem3, resultLeftPosition, resultCenterPosition))
                }

                override fun rightSelectedListener(
                    selectedLeftItem: String, selectedCenterItem: String, selectedRightItem: String
                ) {
                    // 不需要联动数据可以不用复写此接口
                }
            })
        }
    }

    private val birthDialog : TripleWheelDialog<Int, Int, Int> by lazy {
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so 1 is added here, and initPosition subtracts it again to
        // get a list index.
        val currentMonth = calendar.get(Calendar.MONTH) + 1
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        // The day wheel starts with the day count that DateUtil.getDaysByMonth gives for the
        // current year and month.
        val days = DateUtil.getDaysByMonth(currentYear, currentMonth)
        val yearList: MutableList<Int> = ArrayList()
        val monthList:MutableList<Int> = ArrayList()
        val dayList: MutableList<Int> = ArrayList()
        // The range covers currentYear-75 through currentYear, which is 76 entries. Index 75 in
        // initPosition therefore lands on the current year.
        for (i in currentYear-75 .. currentYear){
            yearList.add(i)
        }
        for (i in 1..12){
            monthList.add(i)
        }
        for (i in 1..days){
            dayList.add(i)
        }

        TripleWheelDialog<Int, Int, Int>(this).apply {
            setTitle("选择出生日期")
            setLeftList(yearList)
            setCenterList(monthList)
            setRightList(dayList)
            // 设置默认显示的位置
            initPosition(75, currentMonth-1, currentDay-1)
            // The date is sent as year-month-day without zero padding. For example, month 3 and
            // day 7 end in "-3-7".
            setCallback(object : TripleWheelCallback.OnEvent<Int, Int, Int> {
                override fun confirmEvent(
                    selectedLeftItem: Int, selectedCenterItem: Int, selectedRightItem: Int
                ) {
                    // 此处的返回结果仅仅是各个面板上选中的元素的数据值，需要获取更多信息请自行从接口的数据列表源中获取
                    viewModel.updateBirth(safe(model?.nickname),"$selectedLeftItem-$selectedCenterItem-$selectedRightItem")
                }
            })
            setCallback(object : TripleWheelCallback.OnSelected<Int, Int, Int> {
                // dayList is the same instance given to setRightList. It is cleared and refilled
                // with the day count for the selected year and month before resetRightList,
                // because that count can depend on the year.
                override fun leftSelectedListener(
                    selectedLeftItem: Int, selectedCenterItem: Int, selectedRightItem: Int
                ) {
                    // 更新月份面板的数据列表
                    resetCenterList(monthList)

                    val days = DateUtil.getDaysByMonth(selectedLeftItem, selectedCenterItem)
                    dayList.clear()
                    for (i in 1..days){
                        dayList.add(i)
                    }
                    resetRightList(dayList)
                }

                // A month change recomputes the day count the same way, using the selected year
                // and the new month.
                override fun centerSelectedListener(
                    selectedLeftItem: Int, selectedCenterItem: Int, selectedRightItem: Int
                ) {
                    // 更新日期面板的数据列表

                    val days = DateUtil.getDaysByMonth(selectedLeftItem, selectedCenterItem)
                    dayList.clear()
                    for (i in 1..days){
                        dayList.add(i)
                    }
                    resetRightList(dayList)
                }

                override fun rightSelectedListener(
                    selectedLeftItem: Int, selectedCenterItem: Int, selectedRightItem: Int
                ) {
                    // 不需要联动数据可以不用复写此接口
                }
            })
        }
    }


    /**
     * Runs on the main thread for messages posted between the register call in initData and the
     * unregister call in onDestroy. The payload is cast to String. If no profile has loaded yet,
     * the model update is skipped but the text still changes. Other codes have no branch and are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMessage(eventMessage: EventMessage<Any>) {
        when (eventMessage.code) {
            EventMessage.Code.UPDATE_NICKNAME -> {
                binding.tvNickname.text = eventMessage.t as String
                model?.nickname = eventMessage.t as String
            }
            EventMessage.Code.UPDATE_PROFILE -> {
                binding.tvProfile.text = eventMessage.t as String
                model?.personalSign = eventMessage.t as String
            }

        }
    }

    /**
     * Hides the error layout and repeats the same fetch that initData starts.
     */
    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        hideStatusLayout()
        viewModel.getUserData()
    }

    override fun initCommonToolBarBg(): CyroVoToolBarView.ToolBarBg {
        return CyroVoToolBarView.ToolBarBg.BLACK171721
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        setToolBarTitle("编辑资料")
        binding.apply {
            clNickname.setOnClickListener(this@PersonalInfoActivity)
            clGender.setOnClickListener(this@PersonalInfoActivity)
            clBirth.setOnClickListener(this@PersonalInfoActivity)
            clProfile.setOnClickListener(this@PersonalInfoActivity)
            clArea.setOnClickListener(this@PersonalInfoActivity)
            clAvatar.setOnClickListener(this@PersonalInfoActivity)
        }
    }

    override fun initData() {
        // Registers before the first fetch. The matching unregister is in onDestroy, before
        // super.onDestroy.
        EventBus.getDefault().register(this@PersonalInfoActivity)
        viewModel.getUserData()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this@PersonalInfoActivity)
        super.onDestroy()
    }

    /**
     * Each update LiveData feeds one private handler below. The handler receives the value the
     * view model emits, not a refetched profile.
     */
    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        viewModel.updateUserDataMuLd.observe(this@PersonalInfoActivity) {
            updateUserDada(it)
        }
        viewModel.updateGenderMuLd.observe(this@PersonalInfoActivity) {
            updateGender(it)
        }
        viewModel.updateBirthMuLd.observe(this@PersonalInfoActivity) {
            updateBirth(it)
        }
        viewModel.updateAddressMuLd.observe(this@PersonalInfoActivity) {
            updateAddress(it)
        }
        viewModel.updateAvatarMuLd.observe(this@PersonalInfoActivity) {
            updateAvatar(it)
        }
    }

    /**
     * Keeps the entity as model, which later supplies the nickname for update calls, and then
     * fills each row. The avatar shows the default image while loading and on error. The profile
     * row passes a hint string as safe's second argument.
     */
    private fun updateUserDada(model : FindUserByIdEntity) {
        this.model = model

        binding.shapeAvatar.load(safe(model.avatar)) {
            placeholder(R.mipmap.ic_default_avatar)
            error(R.mipmap.ic_default_avatar)
        }
        binding.tvNickname.text = safe(model.nickname)
        binding.tvGender.text = sexStr(model.sex)
        binding.tvBirth.text = safe(model.birthday)
        binding.tvArea.text = safe(model.address)
        binding.tvProfile.text = safe(model.personalSign,"填写个人简介更容易获得关注哦")
    }

    /**
     * Updates the cached User and the row text from the emitted value without fetching the profile
     * again.
     */
    private fun updateGender(gender : Int) {
        showToast("修改成功")
        User.getInstance().updateSex(gender)
        binding.tvGender.text = sexStr(gender)
    }

    private fun updateBirth(birth : String) {
        showToast("修改成功")
        User.getInstance().updateBirthday(birth)
        binding.tvBirth.text = birth
    }

    /**
     * Stores the confirmed address string in User and shows it in the area row.
     */
    private fun updateAddress(address : String) {
        User.getInstance().updateAddress(address)
        binding.tvArea.text = address
    }

    /**
     * Reloads the avatar from the emitted value, stores it in User and posts UPDATE_AVATAR.
     * eventMessage here has no branch for that code, so only other subscribers react.
     */
    private fun updateAvatar(avatar : String) {
        binding.shapeAvatar.load(avatar) {
            placeholder(R.mipmap.ic_default_avatar)
            error(R.mipmap.ic_default_avatar)
        }
        User.getInstance().updateAvatar(avatar)
        EventBus.getDefault().post(EventMessage(EventMessage.Code.UPDATE_AVATAR,avatar))
    }

    /**
     * Reads a JSON array and converts each element to an AreaBean with Gson. Any exception,
     * including a null from optJSONObject for a non-object element, ends the loop. Only the
     * entries parsed before that point are returned, and the list is empty if the string is not an
     * array.
     */
    private fun parseData(result: String): ArrayList<AreaBean> { //Gson 解析
        val detail = ArrayList<AreaBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            var i = 0
            while (i < data.length()) {
                val entity = gson.fromJson(data.optJSONObject(i).toString(), AreaBean::class.java)
                detail.add(entity)
                i++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return detail
    }

    /**
     * Refills the shared provinceList with one name per AreaBean, in file order, so wheel index i
     * is province i.
     */
    private fun getProvinceList(optionItem1: List<AreaBean>) : MutableList<String>{
        provinceList.clear()
        for (i in optionItem1.indices){
            provinceList.add(safe(optionItem1[i].name))
        }
        return provinceList
    }

    /**
     * Copies the cities of the province at leftPosition. For example, leftPosition 2 copies
     * optionItem2[2]. A position outside optionItem2 leaves the list empty.
     */
    fun getCityList(optionItem2: List<List<String>>,leftPosition:Int) : MutableList<String>{
        cityList.clear()
        for (i in optionItem2.indices) {
            if (i == leftPosition) {
                for (j in optionItem2[i].indices) {
                    cityList.add(optionItem2[i][j])
                }
            }
        }
        return cityList
    }

    /**
     * Copies the areas at [leftPosition][centerPosition]. The result is empty if either index is
     * out of range. For example, with positions 1 and 0, it copies the areas of the first city of
     * the second province.
     */
    fun getAreaList(optionItem3: List<List<List<String>>>,leftPosition:Int,centerPosition:Int) : MutableList<String>{
        areaList.clear()
        for (i in optionItem3.indices){
            if (i == leftPosition){ //省级选择
                for (z in optionItem3[i].indices){ //遍历省份里面的市
                    if (z == centerPosition){
                        for (b in optionItem3[i][z].indices){ //遍历市级的地区
                            areaList.add(optionItem3[i][z][b])
                        }
                    }
                }
            }
        }
        return areaList
    }

    /**
     * Opens the camera, then crops, compresses and copies the image through the given engines. The
     * first result's availablePath is uploaded with the current nickname, and the outcome comes
     * back through updateAvatarMuLd.
     */
    fun photo() {
        PictureSelector.create(this@PersonalInfoActivity)
            .openCamera(SelectMimeType.ofImage())
            .setCropEngine(ImageFileCropEngine())
            .setCompressEngine(ImageFileCompressEngine())
            .setSandboxFileEngine(MeSandboxFileEngine())

            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    val path = result[0].availablePath
                    val nickname = safe(model?.nickname)
                    viewModel.uploadFile(nickname,path)
                }

                // Cancelling leaves the avatar unchanged.
                override fun onCancel() {

                }
            })
    }

    /**
     * Opens the gallery for a single image and uses the same crop, compress and sandbox chain as
     * photo. The upload call is also the same.
     */
    fun openAlbum() {
        PictureSelector.create(this@PersonalInfoActivity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(CoilEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCropEngine(ImageFileCropEngine())
            .setCompressEngine(ImageFileCompressEngine())
            .setSandboxFileEngine(MeSandboxFileEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    val path = result[0].availablePath
                    val nickname = safe(model?.nickname)
                    viewModel.uploadFile(nickname,path)
                }

                // Closing the gallery without a choice leaves the avatar unchanged.
                override fun onCancel() {
                }
            })
    }
    /**
     * Matches the clicked view against the binding rows registered in initView. Nickname and
     * profile open separate activities whose edits come back through eventMessage. The other rows
     * show the lazily built pickers.
     */
    override fun onClick(v: View) {
        when(v){
            binding.clNickname -> {
                EditNicknameActivity.start(this@PersonalInfoActivity,safe(model?.nickname))
            }
            binding.clGender ->{
                genderBottomSheet.showPopupWindow()
            }
            binding.clBirth ->{
                birthDialog.showPopupWindow()
            }
            binding.clProfile ->{
                val nickname = safe(model?.nickname)
                val profile = safe(model?.personalSign)
                EditProfileActivity.start(this@PersonalInfoActivity,nickname,profile)
            }
            binding.clArea ->{
                addressDialog.showPopupWindow()
            }
            binding.clAvatar ->{
                selectAvatarDialog.showPopupWindow()
            }
        }
    }
}
