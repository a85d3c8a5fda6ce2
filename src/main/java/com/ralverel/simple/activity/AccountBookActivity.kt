/*
 * Lets the user enter or edit one bookkeeping entry (amount, expense or income type, category and
 * description) and stores it in a JSON array inside a private SharedPreferences file. initActivity
 * binds the views, defaults to expense with the first default category and attaches listeners. If
 * an AccountRecord arrives in the "EDIT_RECORD" extra, it then fills the form from that record.
 * selectedCategory is shared state: the type buttons reset it, the category dialog sets it and
 * saveRecord reads it. Saving validates the input, reads the stored list, replaces or appends the
 * record, writes the whole list back and closes the screen.
 */
package com.ralverel.simple.activity

import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.R
import com.ralverel.simple.adapter.CategoryAdapter
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityAccountBookBinding
import com.ralverel.simple.entity.AccountCategory
import com.ralverel.simple.entity.AccountRecord
import com.ralverel.simple.utils.GsonUtils

class AccountBookActivity : BaseActivity<ActivityAccountBookBinding>() {

    private lateinit var toolbar: Toolbar
    private lateinit var etAmount: EditText
    private lateinit var rbExpense: RadioButton
    private lateinit var rbIncome: RadioButton
    private lateinit var tvCategory: TextView
    private lateinit var etDescription: EditText
    private lateinit var btnSave: MaterialButton
    private lateinit var btnClear: MaterialButton
    private lateinit var btnViewRecords: MaterialButton

    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Holds the category whose name saveRecord stores. It is null until updateCategoryList or the
     * dialog sets it, and it is cleared each time the type button changes.
     */
    private var selectedCategory: AccountCategory? = null

    companion object {
        private const val PREFS_NAME = "account_book"
        private const val KEY_RECORDS = "account_records"
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        // 设置状态栏
        ImmersionBar.with(this)
            .transparentBar()
            .titleBar(binding.toolbar)
            .statusBarDarkFont(resources.configuration.uiMode != (Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL))
            .navigationBarDarkIcon(resources.configuration.uiMode != (Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL))
            .init()

        // The order is required: initViews assigns the lateinit views that the next two calls use.
        // initData checks the expense button before any listener is attached, so that first check
        // fires no callback.
        initViews()
        initData()
        setupListeners()

        // 检查是否是从编辑页面跳转过来的
        (intent.getSerializableExtra("EDIT_RECORD") as? AccountRecord)?.let { record ->
            etAmount.setText(record.amount.toString())
            // Checking rbIncome here fires its listener, which clears the selection and shows the
            // first income category. The two lines below must come after it to restore the
            // record's own category.
            if (record.type == 0) rbExpense.isChecked = true else rbIncome.isChecked = true
            tvCategory.text = record.category
            etDescription.setText(record.description)
            // A new AccountCategory is built from the stored name and type; saving uses only its
            // name.
            selectedCategory = AccountCategory(name = record.category, type = record.type)
            toolbar.title = "编辑记账"
            btnSave.text = "更新"
        }
    }

    private fun initViews() {
        toolbar = findViewById(R.id.toolbar)
        etAmount = findViewById(R.id.et_amount)
        rbExpense = findViewById(R.id.rb_expense)
        rbIncome = findViewById(R.id.rb_income)
        tvCategory = findViewById(R.id.tv_category)
        etDescription = findViewById(R.id.et_description)
        btnSave = findViewById(R.id.btn_save)
        btnClear = findViewById(R.id.btn_clear)
        btnViewRecords = findViewById(R.id.btn_view_records)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }
    }

    private fun initData() {
        sharedPreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
        rbExpense.isChecked = true
        updateCategoryList()
    }

    private fun setupListeners() {
        // A callback with isChecked false is ignored. Only the button that becomes checked resets
        // the selection to the first default category of its type.
        rbExpense.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectedCategory = null
                updateCategoryList()
            }
        }

        rbIncome.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectedCategory = null
                updateCategoryList()
            }
        }

        tvCategory.setOnClickListener {
            showCategoryDialog()
        }

        btnSave.setOnClickListener {
            saveRecord()
        }

        btnClear.setOnClickListener {
            clearForm()
        }

        btnViewRecords.setOnClickListener {
            startActivity(Intent(this, AccountRecordsActivity::class.java))
        }
    }

    /**
     * The checked button chooses between the expense and income default lists. If the list is
     * empty, both the label and selectedCategory stay as they are, which can leave
     * selectedCategory null after a type switch.
     */
    private fun updateCategoryList() {
        val categories = if (rbExpense.isChecked) {
            AccountCategory.DEFAULT_EXPENSE_CATEGORIES
        } else {
            AccountCategory.DEFAULT_INCOME_CATEGORIES
        }

        if (categories.isNotEmpty()) {
            tvCategory.text = categories[0].name
            selectedCategory = categories[0]
        }
    }

    /**
     * Lists the current type's categories. Tapping a row selects it and closes the dialog at once,
     * so Confirm and Cancel only matter when no row is tapped.
     */
    private fun showCategoryDialog() {
        val categories = if (rbExpense.isChecked) {
            AccountCategory.DEFAULT_EXPENSE_CATEGORIES
        } else {
            AccountCategory.DEFAULT_INCOME_CATEGORIES
        }

        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_category_selector, null)
        val rvCategories: RecyclerView = dialogView.findViewById(R.id.rv_categories)
        val btnCancel: MaterialButton = dialogView.findViewById(R.id.btn_cancel)
        val btnConfirm: MaterialButton = dialogView.findViewById(R.id.btn_confirm)

        val dialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .create()

        val adapter = CategoryAdapter(categories) { category ->
            selectedCategory = category
            tvCategory.text = category.name
            dialog.dismiss()
        }

        rvCategories.layoutManager = LinearLayoutManager(this)
        rvCategories.adapter = adapter

        btnCancel.setOnClickListener { dialog.dismiss() }
        // Confirm falls back to the first category only when nothing is selected. Because
        // updateCategoryList usually preselects one, Confirm normally just closes the dialog.
        btnConfirm.setOnClickListener {
            if (selectedCategory == null && categories.isNotEmpty()) {
                selectedCategory = categories[0]
                tvCategory.text = categories[0].name
            }
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Validation stops at the first failure and shows a toast. The failures are a blank amount, a
     * non-numeric amount, an amount of zero or less, and no category. For example, "12.50" parses
     * to 12.5 and passes, while "-3" fails the check for a positive amount.
     */
    private fun saveRecord() {
        val amountStr = etAmount.text.toString().trim()
        val description = etDescription.text.toString().trim()

        if (TextUtils.isEmpty(amountStr)) {
            Toast.makeText(this, "请输入金额", Toast.LENGTH_SHORT).show()
            return
        }

        val amount = try {
            amountStr.toDouble()
        } catch (e: NumberFormatException) {
            Toast.makeText(this, "请输入有效的金额", Toast.LENGTH_SHORT).show()
            return
        }

        if (amount <= 0) {
            Toast.makeText(this, "金额必须大于0", Toast.LENGTH_SHORT).show()
            return
        }

        if (selectedCategory == null) {
            Toast.makeText(this, "请选择分类", Toast.LENGTH_SHORT).show()
            return
        }

        // In edit mode the record from the extra is changed in place, so it keeps its id and
        // createTime. Otherwise a new AccountRecord is saved, and isNewRecord relies on its id
        // being 0.
        val editRecord = intent.getSerializableExtra("EDIT_RECORD") as? AccountRecord
        val record = editRecord ?: AccountRecord()

        record.amount = amount
        record.category = selectedCategory!!.name
        record.description = description
        record.type = if (rbExpense.isChecked) 0 else 1
        record.updateTime = System.currentTimeMillis()

        // 保存时会为新记录生成 ID，所以先记下是否为新记录
        val isNewRecord = record.id == 0L

        // 如果是新记录，设置创建时间
        if (isNewRecord) {
            record.createTime = System.currentTimeMillis()
        }

        saveRecordToPrefs(record)

        Toast.makeText(this, if (isNewRecord) "保存成功" else "更新成功", Toast.LENGTH_SHORT).show()
        finish()
    }

    private fun saveRecordToPrefs(record: AccountRecord) {
        // When the key is missing, "[]" is used. If the stored JSON can't be parsed, the list
        // starts empty, and the write below then replaces the stored value with a list that holds
        // only this record.
        val json = sharedPreferences.getString(KEY_RECORDS, "[]")

        val records = try {
            // 先解析为数组，然后转换为可变的 List<AccountRecord>
            val array = GsonUtils.getGson().fromJson(json, Array<AccountRecord>::class.java)
            array?.toMutableList() ?: mutableListOf()
        } catch (e: Exception) {
            // 如果解析失败，创建一个新的列表
            mutableListOf()
        }

        // 如果是编辑现有记录，替换原记录；找不到则追加
        if (record.id != 0L) {
            // An edit is matched by id. If no stored record has that id, the record is appended
            // instead of being dropped.
            val index = records.indexOfFirst { it.id == record.id }
            if (index != -1) {
                records[index] = record
            } else {
                records.add(record)
            }
        } else {
            // 新记录，生成 ID
            record.id = System.currentTimeMillis()
            records.add(record)
        }

        val updatedJson = GsonUtils.toJson(records)
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a screen opened afterwards reads the new list.
        sharedPreferences.edit().putString(KEY_RECORDS, updatedJson).apply()
    }

    /**
     * Resets to a blank expense form with the first expense category. In edit mode the
     * "EDIT_RECORD" extra is still present, so a later save still updates that record.
     */
    private fun clearForm() {
        etAmount.text.clear()
        etDescription.text.clear()
        rbExpense.isChecked = true
        selectedCategory = null
        updateCategoryList()
    }
}
