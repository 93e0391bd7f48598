/*
 * Lets the user name a launcher shortcut, link it to an icon model picked in IconsActivity, and
 * create or update that shortcut using the icon resource passed in as "path". The create button
 * needs a non-blank name and a linked model. It then takes a uid from the LitePal table, reusing a
 * same-name row's uid or using the maximum plus one. The shortcut intent opens TransparentActivity
 * with the name and uid, and updateCallback then saves or updates the model row.
 */
package com.zenrelin.icon.activty

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.pm.ShortcutInfoCompat
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zenrelin.icon.R
import com.zenrelin.icon.ad.AdActivity
import com.zenrelin.icon.entity.IconModel
import g.d.a.a.d
import g.d.a.a.e
import org.litepal.LitePal

class ThActivity : AdActivity() {

    /**
     * Replaced by the picker result; its name, uid and sometimes id are overwritten when the
     * create button is pressed.
     */
    var model = IconModel()
    /**
     * Fallback used when the launching intent has no "path" extra.
     */
    private var iconResId = R.mipmap.icon_jx01
    /**
     * Set only when the picker returns a model, and it gates the create button.
     */
    private var appLinked = false

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>


    /**
     * A cancelled or empty result leaves model and appLinked unchanged.
     */
    private val resultCallback = object : ActivityResultCallback<ActivityResult> {
        override fun onActivityResult(result: ActivityResult) {
            if (result.resultCode == RESULT_OK) {
                val intent = result.data
                if (intent != null) {
                    val iconModel = intent.getParcelableExtra<IconModel>("icon")
                    if (iconModel != null) {
                        findViewById<TextView>(R.id.tosA).text = iconModel.title
                        model = iconModel
                        appLinked = true
                    }
                }
            }
            // Runs after every picker result, including a cancelled one, passing shortcutCallback
            // along.
            g.d.a.a.c.c_3.a()
                .b(shortcutCallback)
        }
    }

    private val shortcutCallback: g.d.a.a.c.a by lazy {
        object : g.d.a.a.c.a {
            override fun a(id: String, label: String) {

                val manufacturer: String = Build.MANUFACTURER
                // On Huawei and Samsung only a log line is written, which says the system shows
                // its own prompt, and every other manufacturer gets a success toast.
                if (manufacturer.equals("huawei", ignoreCase = true)
                    || manufacturer.equals("samsung", ignoreCase = true)
                ) {
                    Log.d("TAG", "onAsyncCreate: 系统会提示")
                } else Toast.makeText(this@ThActivity, "创建成功", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_th
    }


    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topBar_TH).setTitle("开始替换")
        findViewById<QMUITopBarLayout>(R.id.topBar_TH).addLeftBackImageButton().setOnClickListener { finish() }
        iconResId = intent.getIntExtra("path", R.mipmap.icon_jx01)
        findViewById<ImageView>(R.id.iv_img).setImageResource(iconResId)
        findViewById<QMUIAlphaImageButton>(R.id.btn_createIcon).setOnClickListener {

            model.name = findViewById<EditText>(R.id.name).text.toString()
            if (findViewById<EditText>(R.id.name).text.toString().trim().isEmpty()) {
                Toast.makeText(mActivity, "请输入图标名称", Toast.LENGTH_LONG)
                    .show()
                return@setOnClickListener
            }
            if (!appLinked) {
                Toast.makeText(mActivity, "请选择关联应用", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            // 同名图标沿用原有 uid，否则取当前最大 uid + 1
            val existing =
                LitePal.where("name = ?", model.name).findFirst(IconModel::class.java)
            if (existing == null) {
                val maxUid = LitePal.max(IconModel::class.java, "uid", Int::class.java)
                this.model.uid=maxUid + 1
            } else {
                this.model.uid=existing.uid
                this.model.id=existing.id
            }

            createShortcut()
        }


        // The launcher must be registered here, before the tosA click below can launch the picker.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), resultCallback)

        findViewById<TextView>(R.id.tosA).setOnClickListener {
            resultLauncher.launch(Intent(this, IconsActivity::class.java))
        }

        findViewById<TextView>(R.id.tv_set).setOnClickListener {
            // Passes the install-shortcut permission string together with the activity.
            g.c.a.j_2.j(mActivity, "com.android.launcher.permission.INSTALL_SHORTCUT")
        }

        showBannerAd(findViewById<FrameLayout>(R.id.fl_ad))
    }

    /**
     * 更新快捷方式
     */
    private fun createShortcut() {
        // The uid string becomes the shortcut id, so equal uids address the same shortcut.
        val builder =
            ShortcutInfoCompat.Builder(this,model.uid.toString())
        builder.setShortLabel(model.name)
        builder.setAlwaysBadged()
        builder.d(iconResId, this)


        // "id" carries the same string as the shortcut id, which lets TransparentActivity tell
        // which shortcut was tapped.
        val intent = Intent(this, TransparentActivity::class.java)
        intent.putExtra("name",model.name)
        intent.putExtra("id",model.uid.toString())
        intent.putExtra("isShortcut",true)
        builder.e(intent, Intent.ACTION_VIEW)

        val shortcutInfo = builder.build()

        g.d.a.a.c.c_3.a().e(this, shortcutInfo, callback = updateCallback)


    }

    private val updateCallback: g.d.a.a.d_2 by lazy {
        object : g.d.a.a.d_2 {
            override fun a(flag: Boolean, index: Int, executor: g.d.a.a.b) {
                // save() writes the model through LitePal, inserting or updating depending on
                // whether it is already stored.
                model.save()
            }

            override fun b(flag: Boolean) {
                // Updates the row whose id was copied from an existing same-name match.
                model.update(model.id)
                Toast.makeText(this@ThActivity, "更新成功", Toast.LENGTH_SHORT).show()
            }

            override fun c(context: Context, index: Int, executor: g.d.a.a.b) {
            }
        }
    }


}
