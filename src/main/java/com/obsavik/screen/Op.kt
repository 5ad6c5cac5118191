/*
 * An operation's state: loading, failed with a code or with client errors, or finished with data.
 */
package com.obsavik.screen

sealed class Op<out T> {
  object Loading : Op<Nothing>()

  class Error(val code: String) : Op<Nothing>()

  class ClientError(val errors: Set<Pair<Int, Int>>?) : Op<Nothing>()

  class Finished<T>(val data: T) : Op<T>()
}
