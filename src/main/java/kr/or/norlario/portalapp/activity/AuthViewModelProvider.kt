/*
 * Wraps a Koin view-model lookup in a no-argument function so an AuthViewModel can be fetched on
 * demand for a lifecycle owner.
 */
package kr.or.norlario.portalapp.activity

import androidx.lifecycle.LifecycleOwner
import kr.or.norlario.portalapp.datasource.viewModel.AuthViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AuthViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AuthViewModel {
    /**
     * Each call resolves through Koin for this owner, so repeat calls return the owner's stored
     * instance.
     */
    override fun invoke(): AuthViewModel =
        owner.getViewModel(AuthViewModel::class, qualifier, parameters)
}
