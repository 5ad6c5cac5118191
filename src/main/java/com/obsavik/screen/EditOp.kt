package com.obsavik.screen

import eh.s_2

/**
 * Like Op, plus NoChange for edits that leave nothing to save.
 */
sealed class EditOp {
  object Loading : EditOp()

  object NoChange : EditOp()

  class Error(val code: String) : EditOp()

  class ClientError(val errors: Set<s_2>?) : EditOp()

  /**
   * T is erased at runtime, so readers must cast data to the type they expect.
   */
  class Finished<T>(val data: T) : EditOp()
}
