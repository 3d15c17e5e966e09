/*
 * Builds shared Compose screen chrome: a scaffold whose top bar stacks a Material app bar under a
 * separately drawn title, plus a dimmed loading overlay. The onBack callback and navigationIcon id
 * pass from the scaffold through the private button helper to the icon helper.
 */
package app.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.core.DrawableResIds
import app.theme.Theme

/**
 * The backgroundColor parameter colours only the scaffold body, while the app bar always uses
 * Theme.colors.background; content receives the scaffold's padding unchanged.
 */
@Composable
@JvmName("whiteLabelScaffold")
fun whiteLabelScaffold(
    scaffoldState: ScaffoldState,
    title: String,
    onBack: () -> Unit,
    navigationIcon: Int = DrawableResIds.backIcon,
    backgroundColor: Color = MaterialTheme.colors.background,
    elevation: Dp = 0.dp,
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) = Scaffold(
    scaffoldState = scaffoldState,
    topBar = {
        // The title is drawn over the app bar so it stays centered regardless of the navigation icon and actions
        Box(modifier = Modifier.fillMaxWidth()) {
            // The app bar's title slot is left empty so only the overlaid text shows, while the
            // navigation icon and actions keep their places at the edges.
            TopAppBar(
                title = {},
                navigationIcon = {
                    NavigationIconButton(
                        navigateBack = onBack,
                        iconRes = navigationIcon
                    )
                },
                actions = actions,
                backgroundColor = Theme.colors.background,
                elevation = elevation
            )
            // The 56.dp height matches the default Material app bar height, so the centered text
            // lines up vertically with the bar beneath it.
            StyledText(
                Modifier
                    .height(56.dp)
                    .fillMaxWidth(),
                title,
                Theme.colors.onBackground,
                Theme.typography.title,
                TextAlign.Center
            )
        }
    },
    backgroundColor = backgroundColor,
    content = { paddingValues -> content(paddingValues) }
)

/**
 * The empty pointerInput block makes the overlay a hit target, so taps land on it rather than on
 * content drawn beneath; the background is the theme colour at half opacity.
 */
@Composable
fun loadingScreen() = Box(
    modifier = Modifier
        .fillMaxSize()
        .pointerInput(Unit) { }
        .background(Theme.colors.background.copy(alpha = 0.5f)),
    contentAlignment = Alignment.Center
) {
    CircularProgressIndicator(
        color = Theme.colors.primary
    )
}

@Composable
private fun NavigationIconButton(
    navigateBack: () -> Unit,
    iconRes: Int
) = IconButton(
    onClick = navigateBack
) {
    NavigationIcon(iconRes)
}

/**
 * The icon is tinted with the same onBackground colour as the title and has no content
 * description.
 */
@Composable
private fun NavigationIcon(iconRes: Int) = Icon(
    painter = painterResource(iconRes),
    contentDescription = null,
    tint = Theme.colors.onBackground
)
