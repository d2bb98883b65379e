package unnamed;

public class OutputCodes {
}
