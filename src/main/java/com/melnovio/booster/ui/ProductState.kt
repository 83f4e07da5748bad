package com.melnovio.booster.ui

/**
 * Sealed, so a when over these states needs no else branch.
 */
sealed class ProductState {
  /** Loading in progress. */
  object Loading : ProductState()

  /** Loading has been completed successfully. */
  data class Ready constructor(val skus: List<SkuInfo>) : ProductState()

  /** Loading has been completed with problems. */
  data class Failure constructor(val error: Throwable) : ProductState()
}
