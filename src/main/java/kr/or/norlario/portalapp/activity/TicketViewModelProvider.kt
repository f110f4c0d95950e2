/*
 * Wraps a Koin view-model lookup in a no-argument function so a TicketViewModel can be fetched on
 * demand for a lifecycle owner.
 */
package kr.or.norlario.portalapp.activity

import androidx.lifecycle.LifecycleOwner
import kr.or.norlario.portalapp.datasource.viewModel.TicketViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class TicketViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> TicketViewModel {
    /**
     * Each call resolves through Koin with the stored qualifier and parameters, giving the owner's
     * stored instance.
     */
    override fun invoke(): TicketViewModel =
        owner.getViewModel(TicketViewModel::class, qualifier, parameters)
}
