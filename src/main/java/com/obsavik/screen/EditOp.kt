/*
 * Models the states of an edit operation; it works like Op but adds a NoChange state.
 */
package com.obsavik.screen

sealed class EditOp<out T> {
  object Loading : EditOp<Nothing>()

  object NoChange : EditOp<Nothing>()

  class Error(val code: String) : EditOp<Nothing>()

  class ClientError(val errors: Set<Pair<Int, Int>>?) : EditOp<Nothing>()

  class Finished<T>(val data: T) : EditOp<T>()
}
