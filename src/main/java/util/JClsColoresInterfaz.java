package util;

import java.awt.Color;

/**
 * Colores de la interfaz que usan los paneles.
 */
public class JClsColoresInterfaz {

    // Fondo oscuro del panel; también es el color del texto dentro de los campos.
    public Color cFondoPieEncabezado = new Color(0, 51, 102);
    // Texto claro de las etiquetas sobre ese fondo.
    public Color cTexto1 = new Color(204, 229, 255);
}
