package unnamed;

public class FormatProvider {
}
