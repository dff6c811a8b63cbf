/*
 * Gives list items of different types one nullable name to search by.
 */
package ofd.first.businesshelper.model.viewmodel

interface KkmsBasicItem {
    val searchableName:String?
}
