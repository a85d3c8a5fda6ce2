/*
 * Keeps agents and their messages in one SQLite file, with one helper for the running Application
 * and two DAO objects that share it. Both DAOs read through the query extension, which maps each
 * cursor row into a list, and both write through the helper's writable database. Messages link to
 * agents only by the aid text, with no foreign key, so deleting one side leaves the other in
 * place.
 */
package com.ai.agent.database

import android.app.Application
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.ai.agent.app.AiAgentAppUtils

/**
 * The agents' database (SQLite): the added agents and their chat messages.
 */
class AppDatabase private constructor(private val app: Application) :
    SQLiteOpenHelper(app, "ai_agent.db", null, 1) {

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /** The database of the running Application, opened on first use. */
        @JvmStatic
        fun open(): AppDatabase {
            val app = AiAgentAppUtils.getApplication()
            return synchronized(this) {
                // The instance is reused only while the Application is the same object; otherwise
                // a new helper replaces it. SQLiteOpenHelper opens the file, and runs onCreate, on
                // the first readable or writable access rather than here.
                instance?.takeIf { it.app === app } ?: AppDatabase(app).also { instance = it }
            }
        }
    }

    private val chatMsgDao = ChatMsgDao(this)
    private val aiAgentDao = AiAgentDao(this)

    fun chatMsgDb() = chatMsgDao

    fun aiAgentDb() = aiAgentDao

    override fun onCreate(db: SQLiteDatabase) {
        // aid is not unique, so inserting the same agent twice stores two rows.
        db.execSQL("CREATE TABLE ai_agent (id INTEGER PRIMARY KEY AUTOINCREMENT, aid TEXT NOT NULL, name TEXT, logo TEXT, description TEXT, system_prompt TEXT, notice TEXT)")
        db.execSQL("CREATE TABLE chat_msg (id INTEGER PRIMARY KEY AUTOINCREMENT, aid TEXT NOT NULL, content TEXT NOT NULL, time INTEGER NOT NULL, role INTEGER NOT NULL)")
        db.execSQL("CREATE INDEX chat_msg_aid_time ON chat_msg (aid, time)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}

/**
 * use closes the cursor even if a row mapper throws; an empty result gives an empty list.
 */
private fun <T> SQLiteOpenHelper.query(sql: String, args: Array<String>, row: (Cursor) -> T): List<T> =
    readableDatabase.rawQuery(sql, args).use { c ->
        val list = ArrayList<T>()
        while (c.moveToNext()) list.add(row(c))
        list
    }

class ChatMsgDao internal constructor(private val db: SQLiteOpenHelper) {
    /**
     * Every argument is bound as text. Comparisons with the INTEGER columns still work, because
     * the column's affinity converts the text.
     */
    private fun select(where: String, vararg args: Any) =
        db.query("SELECT id, aid, content, time, role FROM chat_msg WHERE $where", args.map { it.toString() }.toTypedArray()) {
            ChatMsgDb(it.getLong(0), it.getString(1), it.getString(2), it.getLong(3), it.getInt(4))
        }

    fun insert(msg: ChatMsgDb): Long {
        val values = ContentValues().apply {
            put("aid", msg.aid)
            put("content", msg.content)
            put("time", msg.time)
            put("role", msg.role)
        }
        // The new row id is written back into msg, so the object later shown in the adapter
        // carries its id. insert returns -1 on failure, and that -1 is stored in msg as well.
        return db.writableDatabase.insert("chat_msg", null, values).also { msg.id = it }
    }

    /** The agent's messages containing the keyword, newest first. */
    fun searchChatMsgByKeywordAndAgentId(keyword: String, aid: String) =
        select("aid = ? AND instr(content, ?) > 0 ORDER BY time DESC, id DESC", aid, keyword)

    fun getMessagePosition(msgId: Long) = select("id = ?", msgId)

    /** The message at [time] and all after it, oldest first. */
    fun getMessagesAfterTarget(aid: String, time: Long) = select("aid = ? AND time >= ? ORDER BY time, id", aid, time)

    /** A page of the agent's messages, newest first. */
    fun getChatMsgDataByAgentIdWithPaging(aid: String, limit: Int, offset: Int) =
        select("aid = ? ORDER BY time DESC, id DESC LIMIT ? OFFSET ?", aid, limit, offset)

    /**
     * COUNT(*) always yields exactly one row, so first() cannot fail, and an unknown aid counts 0.
     */
    fun countByAgentId(aid: String): Int =
        db.query("SELECT COUNT(*) FROM chat_msg WHERE aid = ?", arrayOf(aid)) { it.getInt(0) }.first()

    fun deleteByAgentId(aid: String) = db.writableDatabase.delete("chat_msg", "aid = ?", arrayOf(aid))
}

class AiAgentDao internal constructor(private val db: SQLiteOpenHelper) {
    /**
     * The where text is pasted in as it is, so it can also be an ORDER BY alone, as getAll passes.
     */
    private fun select(where: String, vararg args: String) =
        db.query("SELECT id, aid, name, logo, description, system_prompt, notice FROM ai_agent $where", arrayOf(*args)) {
            AiAgentDb(it.getLong(0), it.getString(1), it.getString(2), it.getString(3), it.getString(4), it.getString(5), it.getString(6))
        }

    fun getAiAgentByAgentId(aid: String) = select("WHERE aid = ?", aid)

    /**
     * Newest added first, since AUTOINCREMENT ids only grow.
     */
    fun getAll() = select("ORDER BY id DESC")

    fun insert(agent: AiAgentDb): Long {
        val values = ContentValues().apply {
            put("aid", agent.aid)
            put("name", agent.name)
            put("logo", agent.logo)
            put("description", agent.description)
            put("system_prompt", agent.systemPrompt)
            put("notice", agent.notice)
        }
        // Returns the new row id, or -1 on failure. Unlike ChatMsgDao.insert, it does not write
        // the id back into agent.
        return db.writableDatabase.insert("ai_agent", null, values)
    }

    fun deleteByAgentId(aid: String) = db.writableDatabase.delete("ai_agent", "aid = ?", arrayOf(aid))
}
