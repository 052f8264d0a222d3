// Stand-in for the Firebase Realtime Database, the game's server, which no registry here serves
// and which is not rebuilt: one tree in memory for the process. Values are stored as the real one
// stores them, as trees of maps, strings, numbers and booleans, read from an object's getters and
// written back into a new object through its no-argument constructor and setters.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.TreeMap

class FirebaseDatabase private constructor() {
    internal val root = TreeMap<String, Any>()

    fun getReference(path: String): DatabaseReference = DatabaseReference(this, segments(path))

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance
    }
}

class DatabaseReference internal constructor(
    private val database: FirebaseDatabase,
    private val path: List<String>
) {
    val key: String? get() = path.lastOrNull()

    fun child(pathString: String): DatabaseReference = DatabaseReference(database, path + segments(pathString))

    /** Stores the value at this node, replacing what was there; null removes the node. */
    fun setValue(value: Any?): Task<Void> {
        val tree = toTree(value)
        if (path.isEmpty()) {
            database.root.clear()
            (tree as? Map<*, *>)?.forEach { (k, v) -> database.root[k as String] = v!! }
        } else if (tree == null) {
            remove(database.root, path)
        } else {
            var node: MutableMap<String, Any> = database.root
            for (segment in path.dropLast(1)) {
                @Suppress("UNCHECKED_CAST")
                node = node[segment] as? MutableMap<String, Any> ?: TreeMap<String, Any>().also { node[segment] = it }
            }
            node[path.last()] = tree
        }
        return Tasks.forResult(null)
    }

    fun removeValue(): Task<Void> = setValue(null)

    /** Answers once, on the main thread, with the node as it is then. */
    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        // Never calls onCancelled, unlike Firebase when a read is denied.
        Handler(Looper.getMainLooper()).post {
            var node: Any? = database.root
            for (segment in path) node = (node as? Map<*, *>)?.get(segment)
            listener.onDataChange(DataSnapshot(key, copy(node)))
        }
    }
}

class DataSnapshot internal constructor(val key: String?, private val value: Any?) {
    fun exists(): Boolean = value != null

    /** The stored value as valueType, or null where nothing is stored. */
    fun <T> getValue(valueType: Class<T>): T? = fromTree(value, valueType)

    /** The child nodes, in the order of their keys. */
    val children: Iterable<DataSnapshot>
        get() = (value as? Map<*, *>)?.map { (k, v) -> DataSnapshot(k as String, v) } ?: emptyList()
}

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}

class DatabaseError

private fun segments(path: String): List<String> = path.split('/').filter { it.isNotEmpty() }

/** Removes the node at path and every parent that it leaves empty, as the real database keeps no empty node. */
private fun remove(node: MutableMap<String, Any>, path: List<String>) {
    if (path.size > 1) {
        @Suppress("UNCHECKED_CAST")
        val child = node[path[0]] as? MutableMap<String, Any> ?: return
        remove(child, path.drop(1))
        if (child.isEmpty()) node.remove(path[0])
    } else {
        node.remove(path[0])
    }
}

private fun copy(node: Any?): Any? =
    if (node is Map<*, *>) node.entries.associateTo(TreeMap<String, Any>()) { (k, v) -> k as String to copy(v)!! } else node

private fun toTree(value: Any?): Any? = when (value) {
    null, is String, is Boolean -> value
    is Int, is Long, is Short, is Byte -> (value as Number).toLong()
    is Number -> value.toDouble()
    is Map<*, *> -> value.entries.filter { it.value != null }
        .associateTo(TreeMap<String, Any>()) { (k, v) -> k.toString() to toTree(v)!! }
    else -> value.javaClass.methods
        .filter { it.parameterCount == 0 && it.name != "getClass" && it.name.matches(Regex("(get|is)[A-Z].*")) }
        .mapNotNull { getter ->
            toTree(getter.invoke(value))?.let { getter.name.removePrefix("get").removePrefix("is").replaceFirstChar(Char::lowercase) to it }
        }.toMap(TreeMap<String, Any>())
}

@Suppress("UNCHECKED_CAST")
private fun <T> fromTree(tree: Any?, valueType: Class<T>): T? = when {
    tree == null -> null
    valueType == Int::class.javaPrimitiveType || valueType == Int::class.javaObjectType -> (tree as Number).toInt()
    valueType == Long::class.javaPrimitiveType || valueType == Long::class.javaObjectType -> (tree as Number).toLong()
    valueType == Double::class.javaPrimitiveType || valueType == Double::class.javaObjectType -> (tree as Number).toDouble()
    valueType == Boolean::class.javaPrimitiveType || valueType == Boolean::class.javaObjectType -> tree as Boolean
    tree is Map<*, *> && !valueType.isAssignableFrom(tree.javaClass) -> {
        val bean = valueType.getDeclaredConstructor().newInstance()
        for (setter in valueType.methods.filter { it.parameterCount == 1 && it.name.matches(Regex("set[A-Z].*")) }) {
            val name = setter.name.removePrefix("set").replaceFirstChar(Char::lowercase)
            if (tree.containsKey(name)) setter.invoke(bean, fromTree(tree[name], setter.parameterTypes[0]))
        }
        bean
    }
    else -> valueType.cast(tree)
} as T?
