package com.obsavik.screen

import eh.s_2

/**
 * State of a request: loading, server error code, client-side validation errors or a result.
 */
sealed class Op {
  object Loading : Op()

  class Error(val code: String) : Op()

  class ClientError(val errors: Set<s_2>?) : Op()

  class Finished<T>(val data: T) : Op()
}
