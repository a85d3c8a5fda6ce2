/*
 * Shows any Fragment class, given by name, as its own screen. start() packs the class name, the
 * title and the toolbar switch into the Intent. onCreate builds the layout in code: a vertical
 * column with an optional toolbar that carries the title and finishes on back, and a container
 * filling the rest. It then creates the fragment with "title" in its arguments, which the tool
 * fragments read for their own toolbars.
 */
package com.garrodex.wkDownloader.aitool.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garrodex.wkDownloader.R
import com.google.android.material.appbar.MaterialToolbar

/**
 * Shows one of the AI tools' fragments as a screen of its own; with a title, under a toolbar of that title.
 * The fragment gets the title in its arguments ("title").
 */
class AiToolHostActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, fragment: Class<out Fragment>, title: String, showToolbar: Boolean = false) {
            val intent = Intent(context, AiToolHostActivity::class.java)
                .putExtra("fragment", fragment.name)
                .putExtra("title", title)
                .putExtra("showToolbar", showToolbar)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra("title") ?: ""
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        if (intent.getBooleanExtra("showToolbar", false)) {
            root.addView(MaterialToolbar(this).apply {
                this.title = title
                setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
                setNavigationOnClickListener { finish() }
            })
        }
        // The container gets R.id.container so the fragment transaction, and the restore after
        // recreation, can find it.
        root.addView(FrameLayout(this).apply { id = R.id.container }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        setContentView(root)
        // After recreation the fragment manager restores the fragment into the container itself,
        // so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // The fragment is created by class name through the fragment factory, so the class
            // needs a no-argument constructor. The "fragment" extra must be present, as start()
            // guarantees.
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, intent.getStringExtra("fragment")!!)
            fragment.arguments = Bundle().apply { putString("title", title) }
            // commitNow attaches the fragment before onCreate returns, so it is in place when the
            // screen is first shown.
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
        }
    }
}
