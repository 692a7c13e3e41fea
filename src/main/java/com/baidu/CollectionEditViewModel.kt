package com.baidu

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

/**
 * The edit mode of the collection page, shared by the page and its lists: the page's manage
 * button turns it on and off, and a list leaves it once its operation (move, delete) is done.
 */
class CollectionEditViewModel : ViewModel() {
    private val editMode = MutableLiveValue(false)

    fun editMode(): LiveData<Boolean> = editMode

    fun isEditMode(): Boolean = editMode.get() == true

    fun setEditMode(enabled: Boolean) {
        if (editMode.get() != enabled) {
            editMode.set(enabled)
        }
    }

    fun toggleEditMode() {
        setEditMode(!isEditMode())
    }

    fun onOperationSucceeded() {
        setEditMode(false)
    }
}
