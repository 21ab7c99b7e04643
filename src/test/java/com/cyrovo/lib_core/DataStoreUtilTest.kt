/*
 * Checks that DataStoreUtil's blocking reads return what its blocking writes stored, for a
 * boolean, an int, a string and a model object. It also checks that writing a null model makes the
 * later read return null.
 */
package com.cyrovo.lib_core

import com.cyrovo.lib_core.model.SimpleListModel
import com.cyrovo.lib_core.util.DataStoreUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestCore::class)
class DataStoreUtilTest {

    @Test
    fun valuesAndModelsReadBackWhatWasWritten() {
        // An unset key returns the given default.
        assertEquals(false, DataStoreUtil.readBooleanBlock("agree", false))
        DataStoreUtil.writeBooleanBlock("agree", true)
        DataStoreUtil.writeIntBlock("count", 7)
        DataStoreUtil.writeStringBlock("name", "小明")
        assertEquals(true, DataStoreUtil.readBooleanBlock("agree", false))
        assertEquals(7, DataStoreUtil.readIntBlock("count", 0))
        assertEquals("小明", DataStoreUtil.readStringBlock("name", ""))

        // Only the model's list is checked after it is read back.
        DataStoreUtil.writeModelBlock("page", SimpleListModel(listOf("a"), 2, 10, 11, 2))
        assertEquals(listOf("a"), DataStoreUtil.readModelBlock("page", SimpleListModel::class.java)?.list)
        // A null write is read back as null, not as the earlier model.
        DataStoreUtil.writeModelBlock<SimpleListModel<String>?>("page", null)
        assertNull(DataStoreUtil.readModelBlock("page", SimpleListModel::class.java))
    }
}
