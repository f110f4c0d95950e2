/*
 * Supplies a TicketViewModel on demand: each invoke asks Koin for it on the stored owner, passing
 * the optional qualifier and parameters through unchanged, so it can serve as a lazy initializer.
 */
package kr.or.norlario.portalapp.activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import kr.or.norlario.portalapp.datasource.viewModel.TicketViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivityTicketViewModelInit(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        return owner.getViewModel(TicketViewModel::class, qualifier, parameters)
    }
}
